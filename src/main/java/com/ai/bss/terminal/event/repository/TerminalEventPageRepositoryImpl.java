/*
 * Pages through terminal events stored in HBase by passing range scans to the inherited
 * getHbaseDatasByPage and reshaping the returned pager. One variant returns the entities and
 * writes the total count and the page's last row key back into the caller's HbasePageInfo. The
 * other two return only row keys, plus total and page size, in a map, and one of them also passes
 * a reverse-scan flag through.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.abc.jpa.hbase.HbaseEntityPageManager;
import com.ai.abc.jpa.hbase.model.HbaseDataPager;
import com.ai.bss.infrastructure.protocol.HbasePageInfo;
import com.ai.bss.terminal.event.model.TerminalEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TerminalEventPageRepositoryImpl extends HbaseEntityPageManager implements TerminalEventPageRepository {

	private static final Logger log = LoggerFactory.getLogger(TerminalEventPageRepositoryImpl.class);

	/**
	 * The HbasePageInfo argument is both input and output: its page size bounds the scan, and its
	 * total and row key are overwritten here.
	 */
	@Override
	public List<TerminalEvent> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent,
			String orderField, HbasePageInfo hBasePageInfo) {
		HbaseDataPager hbaseDataPager = super.getHbaseDatasByPage(startTerminalEvent, endTerminalEvent,
				hBasePageInfo.getPageSize(), orderField);

		// Stays empty when the scan returns nothing, so the caller then gets an empty row key.
		String rowkey = "";
		if (hbaseDataPager.getHbaseDataResultList().size() != 0) {
			// Keeps only the last row key seen, capped at page size: page size 10 with 4 results
			// yields the 4th result's row key, and with 12 results yields the 10th.
			for (int i = 0; i < hBasePageInfo.getPageSize() && i < hbaseDataPager.getHbaseDataResultList()
					.size(); i++) {
				rowkey = hbaseDataPager.getHbaseDataResultList().get(i).getRowkey();
			}
		}

		hBasePageInfo.setTotalNumber(hbaseDataPager.getTotalSize());
		hBasePageInfo.setRowKey(rowkey);
		return hbaseDataPager.getList(TerminalEvent.class);
	}

	@Override
	public Map<String, Object> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent, int pageSize,
			String orderField) {
		Map<String, Object> result = new HashMap<String, Object>();
		List<String> list = new ArrayList<String>();
		HbaseDataPager hbaseDataPager = super.getHbaseDatasByPage(startTerminalEvent, endTerminalEvent, pageSize,
				orderField);

		// Collects at most pageSize row keys even if the pager holds more.
		for (int i = 0; i < pageSize && i < hbaseDataPager.getHbaseDataResultList().size(); i++) {
			String rowkey = hbaseDataPager.getHbaseDataResultList().get(i).getRowkey();
			list.add(rowkey);
		}
		result.put("hbaseDataResultList", list);
		result.put("totalSize", hbaseDataPager.getTotalSize());
		result.put("pageSize", hbaseDataPager.getPageSize());
		return result;
	}

	@Override
	public Map<String, Object> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent, int pageSize,
			String orderField, boolean isReversed) {
		Map<String, Object> result = new HashMap<String, Object>();
		List<String> list = new ArrayList<String>();
		HbaseDataPager hbaseDataPager = super.getHbaseDatasByPage(startTerminalEvent, endTerminalEvent, pageSize,
				orderField, isReversed);

		for (int i = 0; i < pageSize && i < hbaseDataPager.getHbaseDataResultList().size(); i++) {
			String rowkey = hbaseDataPager.getHbaseDataResultList().get(i).getRowkey();
			list.add(rowkey);
		}
		result.put("hbaseDataResultList", list);
		result.put("totalSize", hbaseDataPager.getTotalSize());
		result.put("pageSize", hbaseDataPager.getPageSize());
		return result;
	}

}
