// Stands in for the maker's framework (not served).
package com.ai.bss.infrastructure.protocol;

import lombok.Data;

/** The page size asked for; the total found and the last row key of the page, written back. */
@Data
public class HbasePageInfo {
	private int pageSize;
	private int totalNumber;
	private String rowKey;
}
