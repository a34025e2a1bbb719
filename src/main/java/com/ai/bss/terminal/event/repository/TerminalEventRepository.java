/*
 * Contract for storing and reading TerminalEvent records: save one, fetch one matching a given
 * event, list events between two events, and page over a key range with an HBase filter list,
 * optionally in reverse order.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.abc.jpa.hbase.model.HbasePage;
import com.ai.bss.terminal.event.model.TerminalEvent;

import java.util.List;

import org.apache.hadoop.hbase.filter.FilterList;

public interface TerminalEventRepository {

	public void saveTerminalEvent(TerminalEvent terminalEvent);

	public TerminalEvent findTerminalEvent(TerminalEvent terminalEvent);

	public List<TerminalEvent> findTerminalEventList(TerminalEvent startTerminalEvent, TerminalEvent endTerminalEvent);

	public HbasePage<TerminalEvent> findTerminal(Object start, Object end, int pageNumber, int pageSize, FilterList filterList, boolean isReversed);

	public HbasePage<TerminalEvent> findTerminal(Object start, Object end, int pageNumber, int pageSize, FilterList filterList);

}
