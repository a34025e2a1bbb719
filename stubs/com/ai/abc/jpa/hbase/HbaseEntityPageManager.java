// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase;

import static com.ai.abc.jpa.hbase.HbaseEntityRepositoryImpl.CF;
import static com.ai.abc.jpa.hbase.HbaseEntityRepositoryImpl.DATA;

import com.ai.abc.jpa.hbase.model.HbaseDataPager;
import com.ai.abc.jpa.hbase.model.HbaseDataResult;
import com.ai.abc.util.serializer.BusinessObjectsSerializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;

public class HbaseEntityPageManager {
	public HbaseDataPager getHbaseDatasByPage(Object start, Object end, int pageSize, String orderField) {
		return getHbaseDatasByPage(start, end, pageSize, orderField, false);
	}

	/**
	 * Scans every row between the keys of start and end (start is the upper end when reversed),
	 * orders them by the JSON field orderField when one is given (descending when reversed) and
	 * keeps the first pageSize of them.
	 */
	public HbaseDataPager getHbaseDatasByPage(Object start, Object end, int pageSize, String orderField,
			boolean isReversed) {
		List<HbaseDataResult> rows = new ArrayList<>();
		for (Result row : HbaseEntityRepositoryImpl.scan(start, end, null, isReversed, 0)) {
			rows.add(new HbaseDataResult(Bytes.toString(row.getRow()),
					Bytes.toString(row.getValue(CF, DATA))));
		}
		if (orderField != null) {
			Map<HbaseDataResult, Comparable> keys = new HashMap<>();
			rows.forEach(row -> keys.put(row, field(row, orderField)));
			Comparator<HbaseDataResult> order = Comparator.comparing(keys::get,
					Comparator.nullsFirst(Comparator.naturalOrder()));
			rows.sort(isReversed ? order.reversed() : order);
		}
		return new HbaseDataPager(rows.subList(0, Math.min(pageSize, rows.size())), rows.size(), pageSize);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Comparable field(HbaseDataResult row, String name) {
		JsonNode value = ((JsonNode) BusinessObjectsSerializer.deserialize(row.getData(), JsonNode.class)).get(name);
		return value == null || value.isNull() ? null : value.isNumber() ? value.decimalValue() : value.asText();
	}
}
