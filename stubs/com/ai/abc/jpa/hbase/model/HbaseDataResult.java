// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A row: its key and its JSON. */
@Getter
@AllArgsConstructor
public class HbaseDataResult {
	private final String rowkey;
	private final String data;
}
