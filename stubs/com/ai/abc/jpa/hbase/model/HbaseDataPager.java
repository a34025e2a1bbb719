// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase.model;

import com.ai.abc.util.serializer.BusinessObjectsSerializer;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** The rows of one page, with the total number of rows found. */
@Getter
@AllArgsConstructor
public class HbaseDataPager {
	private final List<HbaseDataResult> hbaseDataResultList;
	private final int totalSize;
	private final int pageSize;

	public <T> List<T> getList(Class<T> type) {
		List<T> list = new ArrayList<>();
		for (HbaseDataResult row : hbaseDataResultList) {
			list.add(type.cast(BusinessObjectsSerializer.deserialize(row.getData(), type)));
		}
		return list;
	}
}
