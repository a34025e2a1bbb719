/*
 * Starts the Spring Boot application with caching switched on, so cache annotations on its beans
 * take effect.
 */
package com.ai.bss.terminal.event;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

@SpringBootApplication
@EnableCaching
public class TerminalEventApplication {
	public static void main(String[] args) {
		SpringApplication.run(TerminalEventApplication.class, args);
	}
}
