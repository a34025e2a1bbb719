/*
 * Checks the event and page repositories against a local HBase. Row keys are the terminal id, "_",
 * then the time zero-padded to 19 digits and "_". Before each test it saves a decoy terminal and
 * three events out of time order, so results must follow key order.
 */
package com.ai.bss.terminal.event.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.abc.jpa.hbase.RowKeyManager;
import com.ai.bss.infrastructure.protocol.HbasePageInfo;
import com.ai.bss.terminal.event.model.TerminalEvent;

import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.CompareOperator;
import org.apache.hadoop.hbase.filter.FilterList;
import org.apache.hadoop.hbase.filter.SingleColumnValueFilter;
import org.apache.hadoop.hbase.filter.SubstringComparator;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Needs the local HBase (hbase.sh). Each test has a terminal of its own. */
@SpringBootTest
class TerminalEventRepositoryTest {
	@Autowired
	TerminalEventRepository events;
	@Autowired
	TerminalEventPageRepository pages;

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh id.
	 */
	final String id = "T" + System.nanoTime();
	final TerminalEvent terminal = new TerminalEvent(id, null, null);
	// times of different lengths, so that only keys ordered by value pass
	final TerminalEvent on5 = new TerminalEvent(id, 5L, "ON"), off40 = new TerminalEvent(id, 40L, "OFF"),
			on300 = new TerminalEvent(id, 300L, "ON");

	@BeforeEach
	void save() {
		// a terminal whose id begins with this one's, and whose event comes first if keys are joined wrongly
		events.saveTerminalEvent(new TerminalEvent(id + "0", 1L, "ON"));
		List.of(on300, on5, off40).forEach(events::saveTerminalEvent);
	}

	@Test
	void findsTheFirstEventOfTheTerminalOnly() {
		// Padded, 5 sorts before 40 and 300; the "_" after the id keeps the decoy out.
		assertEquals(on5, events.findTerminalEvent(terminal));
		assertNull(events.findTerminalEvent(new TerminalEvent(id + "1", null, null)));
	}

	@Test
	void listsTheEventsBetweenTwoTimesNewestFirst() {
		// Both ends are included, and the newer one comes first.
		assertEquals(List.of(on300, off40), events.findTerminalEventList(off40, new TerminalEvent(id, 300L, null)));
	}

	@Test
	void pagesTheEventsThatPassTheFilter() {
		// Passes only rows whose JSON in cf:data contains the ON event type, so off40 is skipped.
		FilterList on = new FilterList(new SingleColumnValueFilter(Bytes.toBytes("cf"), Bytes.toBytes("data"),
				CompareOperator.EQUAL, new SubstringComparator("\"eventType\":\"ON\"")));
		assertEquals(List.of(on5, on300), events.findTerminal(terminal, terminal, 1, 2, on).getResults());
		assertEquals(List.of(on300), events.findTerminal(terminal, terminal, 1, 1, on, true).getResults());
		assertEquals(List.of(on5), events.findTerminal(terminal, terminal, 2, 1, on, true).getResults());
		// Page 2 skips (2-1)*2 = 2 rows, and only two rows pass the filter.
		assertEquals(List.of(), events.findTerminal(terminal, terminal, 2, 2, on).getResults());
	}

	@Test
	void writesTheTotalAndTheLastRowKeyOfTheFirstPage() {
		HbasePageInfo info = new HbasePageInfo();
		info.setPageSize(2);
		// Ordered by eventType, "OFF" sorts before "ON"; the sort keeps key order for on5 and
		// on300.
		assertEquals(List.of(off40, on5), pages.findTerminalEventPage(terminal, terminal, "eventType", info));
		// The total counts every row found, not the page.
		assertEquals(3, info.getTotalNumber());
		assertEquals(RowKeyManager.getRowKey(on5), info.getRowKey());

		TerminalEvent none = new TerminalEvent(id + "1", null, null);
		assertEquals(List.of(), pages.findTerminalEventPage(none, none, "eventType", info));
		assertEquals(0, info.getTotalNumber());
		// Reusing info shows that both values are overwritten when nothing is found.
		assertEquals("", info.getRowKey());
	}

	@Test
	void mapsTheRowKeysOfThePage() {
		// With no order field the page keeps key order, and totalSize counts all three rows.
		assertEquals(Map.of("hbaseDataResultList", List.of(RowKeyManager.getRowKey(on5), RowKeyManager.getRowKey(off40)),
				"totalSize", 3, "pageSize", 2), pages.findTerminalEventPage(terminal, terminal, 2, null));
		assertEquals(List.of(RowKeyManager.getRowKey(on300), RowKeyManager.getRowKey(off40)),
				pages.findTerminalEventPage(terminal, terminal, 2, null, true).get("hbaseDataResultList"));
	}
}
