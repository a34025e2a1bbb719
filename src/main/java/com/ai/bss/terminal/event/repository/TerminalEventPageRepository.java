package com.ai.bss.terminal.event.repository;

import com.ai.bss.infrastructure.protocol.HbasePageInfo;
import com.ai.bss.terminal.event.model.TerminalEvent;

import java.util.List;
import java.util.Map;

/**
 * Paged queries over terminal events between a start and an end key object. The map-returning
 * overloads put the row keys under "hbaseDataResultList", the total count under "totalSize" and
 * the page size under "pageSize".
 */
public interface TerminalEventPageRepository {
	/**
	 * 根据条件分页查询Terminal List
	 * 
	 * @param startTerminalEvent
	 * @param endTerminalEvent
	 * @param orderField
	 * @param hBasePageInfo
	 * @return
	 */
	public List<TerminalEvent> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent,
			String orderField, HbasePageInfo hBasePageInfo);

	/**
	 * 根据条件分页查询
	 * 
	 * @param startTerminalEvent
	 * @param endTerminalEvent
	 * @param pageSize
	 * @param orderField
	 * @return result.put("hbaseDataResultList", list);
	 * @return result.put("totalSize", hbaseDataPager.getTotalSize());
	 */
	public Map<String, Object> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent, int pageSize,
			String orderField);

	/**
	 * 根据条件分页查询
	 * 
	 * @param startTerminalEvent
	 * @param endTerminalEvent
	 * @param pageSize
	 * @param orderField
	 * @param isReversed
	 * @return result.put("hbaseDataResultList", list);
	 * @return result.put("totalSize", hbaseDataPager.getTotalSize());
	 */
	public Map<String, Object> findTerminalEventPage(Object startTerminalEvent, Object endTerminalEvent, int pageSize,
			String orderField, boolean isReversed);

}
