/*
 * HBase-backed TerminalEvent repository built on the inherited HbaseEntityRepositoryImpl: saving
 * passes to persist, single lookups scan by row key prefix and deserialize a stored data cell, and
 * range queries page through findEntity. The read methods that catch exceptions log the message
 * and return null instead of throwing.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.abc.jpa.annotations.EDDLEntityTarget;
import com.ai.abc.jpa.hbase.HbaseEntityRepositoryImpl;
import com.ai.abc.jpa.hbase.RowKeyManager;
import com.ai.abc.jpa.hbase.model.HbasePage;
import com.ai.abc.util.serializer.BusinessObjectsSerializer;
import com.ai.bss.terminal.event.model.TerminalEvent;

import java.util.Iterator;
import java.util.List;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.filter.FilterList;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TerminalEventRepositoryImpl extends HbaseEntityRepositoryImpl implements TerminalEventRepository {
	/** 定义日志  **/
	private static final Logger log = LoggerFactory.getLogger(TerminalEventRepositoryImpl.class);

	@Override
	public void saveTerminalEvent(TerminalEvent terminalEvent) {
		super.persist(terminalEvent);
	}

	@Override
	public TerminalEvent findTerminalEvent(TerminalEvent terminalEvent) {

		try {
			// Uses the given event's row key as a prefix; only the first matching row is read and
			// returned, and later matches are ignored.
			List<Result> results = super.findByRowKeyPrefixFilter(terminalEvent);
			Result result;
			for (Iterator<Result> it = results.iterator(); it.hasNext();) {
				result = it.next();
				// The event is stored as serialized text in column family cf, qualifier data, and
				// is rebuilt with BusinessObjectsSerializer.
				String data = Bytes.toString(result.getValue(Bytes.toBytes("cf"), Bytes.toBytes("data")));
				log.info(data);
				return (TerminalEvent) BusinessObjectsSerializer.deserialize(data,TerminalEvent.class);
			}

		} catch (Exception e) {
			// Any failure, including deserialization, is logged and ends in a null return, the
			// same as no match.
			log.error(e.getMessage());
		}

		return null;
		}

	@Override
	public List<TerminalEvent> findTerminalEventList(TerminalEvent startTerminalEvent, TerminalEvent endTerminalEvent) {

		try {
			//获取表名
			getTableName(startTerminalEvent);
			RowKeyManager.getRowKey(startTerminalEvent);
			RowKeyManager.getRowKey(endTerminalEvent);
			//分页查询条数
			int pageSize = 50;
			//当前页
			int pageNumber = 1;
			//是否倒序查询
			boolean isReversed = true;
			// End and start are passed in swapped order to match the reversed query set by isReversed, so
			// the scan runs from the end key back toward the start key.
			HbasePage<TerminalEvent> resultsPage = super.findEntity(TerminalEvent.class, endTerminalEvent, startTerminalEvent, pageNumber, pageSize, isReversed);
			return resultsPage.getResults();
		} catch (Exception e) {
			log.error(e.getMessage());
		}

		return null;

	}


    

    @Override
    public HbasePage<TerminalEvent> findTerminal(Object start, Object end, int pageNumber, int pageSize, FilterList filterList,
            boolean isReversed) {
        return super.findEntity(TerminalEvent.class, start, end, pageNumber, pageSize, filterList, isReversed);
    }


    @Override
    public HbasePage<TerminalEvent> findTerminal(Object start, Object end, int pageNumber, int pageSize, FilterList filterList) {
       
        return super.findEntity(TerminalEvent.class, start, end, pageNumber, pageSize, filterList);
    }

	/**
	 * Reads the table name from the EDDLEntityTarget annotation on the object's runtime class; an
	 * unannotated class gives a null annotation and a NullPointerException, which the caller above
	 * catches.
	 */
	private String  getTableName(Object o){
		Class<?> c = o.getClass();
		EDDLEntityTarget eddlEntityTarget = c.getAnnotation(EDDLEntityTarget.class);
		return eddlEntityTarget.tableName();
	}
}
