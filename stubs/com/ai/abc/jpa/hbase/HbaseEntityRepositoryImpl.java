// Stands in for the maker's framework (not served).
package com.ai.abc.jpa.hbase;

import com.ai.abc.jpa.annotations.EDDLEntityTarget;
import com.ai.abc.jpa.hbase.model.HbasePage;
import com.ai.abc.util.serializer.BusinessObjectsSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.*;
import org.apache.hadoop.hbase.filter.FilterList;
import org.apache.hadoop.hbase.util.Bytes;

import lombok.SneakyThrows;

/** Stores each entity as JSON in column cf:data of the HBase table that its EDDLEntityTarget names. */
public class HbaseEntityRepositoryImpl {
	static final byte[] CF = Bytes.toBytes("cf");
	static final byte[] DATA = Bytes.toBytes("data");
	private static Connection connection;
	/** the tables known to exist */
	private static final Set<TableName> tables = new HashSet<>();

	/** The entity class's table, created with family cf when missing, on the one shared connection. */
	static synchronized Table table(Class<?> type) throws IOException {
		if (connection == null) {
			connection = ConnectionFactory.createConnection(HBaseConfiguration.create());
		}
		TableName name = TableName.valueOf(type.getAnnotation(EDDLEntityTarget.class).tableName());
		if (!tables.contains(name)) {
			try (Admin admin = connection.getAdmin()) {
				if (!admin.tableExists(name)) {
					admin.createTable(TableDescriptorBuilder.newBuilder(name)
							.setColumnFamily(ColumnFamilyDescriptorBuilder.of(CF)).build());
				}
			}
			tables.add(name);
		}
		return connection.getTable(name);
	}

	/**
	 * The rows from the key of start up to every key that the key of end begins, at most limit
	 * of them (0: all). Reversed, start is the upper end and the rows come newest first.
	 */
	@SneakyThrows
	static List<Result> scan(Object start, Object end, FilterList filterList, boolean reversed, int limit) {
		byte[] low = Bytes.toBytes(RowKeyManager.getRowKey(reversed ? end : start));
		byte[] high = Bytes.add(Bytes.toBytes(RowKeyManager.getRowKey(reversed ? start : end)), new byte[] { -1 });
		Scan scan = reversed ? new Scan().withStartRow(high).withStopRow(low, true).setReversed(true)
				: new Scan().withStartRow(low).withStopRow(high);
		scan.setFilter(filterList).setLimit(limit);
		List<Result> results = new ArrayList<>();
		try (Table table = table(start.getClass()); ResultScanner scanner = table.getScanner(scan)) {
			scanner.forEach(results::add);
		}
		return results;
	}

	@SneakyThrows
	public void persist(Object entity) {
		try (Table table = table(entity.getClass())) {
			table.put(new Put(Bytes.toBytes(RowKeyManager.getRowKey(entity))).addColumn(CF, DATA,
					Bytes.toBytes(BusinessObjectsSerializer.serialize(entity))));
		}
	}

	public List<Result> findByRowKeyPrefixFilter(Object entity) {
		return scan(entity, entity, null, false, 0);
	}

	public <T> HbasePage<T> findEntity(Class<T> type, Object start, Object end, int pageNumber, int pageSize,
			boolean isReversed) {
		return findEntity(type, start, end, pageNumber, pageSize, null, isReversed);
	}

	public <T> HbasePage<T> findEntity(Class<T> type, Object start, Object end, int pageNumber, int pageSize,
			FilterList filterList) {
		return findEntity(type, start, end, pageNumber, pageSize, filterList, false);
	}

	/** Page pageNumber (from 1) of pageSize entities between the keys of start and end that pass filterList. */
	public <T> HbasePage<T> findEntity(Class<T> type, Object start, Object end, int pageNumber, int pageSize,
			FilterList filterList, boolean isReversed) {
		List<Result> rows = scan(start, end, filterList, isReversed, pageNumber * pageSize);
		List<T> results = new ArrayList<>();
		for (Result row : rows.subList(Math.min(rows.size(), (pageNumber - 1) * pageSize), rows.size())) {
			results.add(type.cast(BusinessObjectsSerializer.deserialize(Bytes.toString(row.getValue(CF, DATA)), type)));
		}
		return new HbasePage<>(results);
	}
}
