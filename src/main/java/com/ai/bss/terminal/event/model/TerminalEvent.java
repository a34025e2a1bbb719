package com.ai.bss.terminal.event.model;

import com.ai.abc.jpa.annotations.EDDLEntityTarget;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** An event of a terminal, stored in HBase under the row key terminalId, then eventTime. */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EDDLEntityTarget(tableName = "terminal_event", rowKeyFields = { "terminalId", "eventTime" })
public class TerminalEvent {
	private String terminalId;
	/** epoch millis */
	private Long eventTime;
	private String eventType;
}
