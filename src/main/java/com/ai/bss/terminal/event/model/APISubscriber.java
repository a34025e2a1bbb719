/*
 * A JPA entity for an API subscriber and its target; Lombok generates accessors, equality over
 * every field and both constructors.
 */
package com.ai.bss.terminal.event.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** A subscriber of an API for a target. */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
public class APISubscriber {
	/**
	 * Filled in on save, which is why callers pass null here.
	 */
	@Id
	@GeneratedValue
	private Long subscriberId;
	private String subscriberName;
	private String targetValue;
	private String apiName;
	private String subTarget;
	private String type;
}
