/*
 * Starts the application, saves a subscriber whose target value is args[0], then saves one event
 * for each later argument of the form terminalId:eventTime:eventType. It then prints the lookups
 * for the terminal of the first event, so at least two arguments are needed. For example, the
 * arguments t1 A:5:ON A:40:OFF save two events of terminal A and query terminal A.
 */
package com.ai.bss.terminal.event;

import com.ai.bss.terminal.event.model.APISubscriber;
import com.ai.bss.terminal.event.model.TerminalEvent;
import com.ai.bss.terminal.event.repository.APISubscriberRepository;
import com.ai.bss.terminal.event.repository.TerminalEventPageRepository;
import com.ai.bss.terminal.event.repository.TerminalEventRepository;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/** Example, with the local HBase up: saves a subscriber for args[0] and the events terminalId:eventTime:eventType that follow. */
public class TerminalEventExample {
	public static void main(String[] args) {
		ConfigurableApplicationContext context = SpringApplication.run(TerminalEventApplication.class);
		APISubscriberRepository subscribers = context.getBean(APISubscriberRepository.class);
		subscribers.save(new APISubscriber(null, "example", args[0], "api", null, null));
		System.out.println("findByTargetValue: " + subscribers.findByTargetValue(args[0]));
		TerminalEventRepository events = context.getBean(TerminalEventRepository.class);
		for (int i = 1; i < args.length; i++) {
			// An argument with fewer than three parts fails on the index, and a time that is not a
			// whole number fails in Long.valueOf.
			String[] event = args[i].split(":");
			events.saveTerminalEvent(new TerminalEvent(event[0], Long.valueOf(event[1]), event[2]));
		}
		// With only terminalId set, the row key stops after the id, so it is the prefix shared by
		// every event of that terminal.
		TerminalEvent terminal = new TerminalEvent(args[1].split(":")[0], null, null);
		System.out.println("findTerminalEvent: " + events.findTerminalEvent(terminal));
		// The same entity as both ends makes the range cover all of the terminal's events.
		System.out.println("findTerminalEventList: " + events.findTerminalEventList(terminal, terminal));
		System.out.println("findTerminalEventPage: " + context.getBean(TerminalEventPageRepository.class)
				.findTerminalEventPage(terminal, terminal, 10, "eventTime"));
		// Closes the context and exits with the code it returns.
		System.exit(SpringApplication.exit(context));
	}
}
