// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** One page of entities. */
@Getter
@AllArgsConstructor
public class HbasePage<T> {
	private final List<T> results;
}
