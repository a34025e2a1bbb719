/*
 * Checks the subscriber repository inside the full Spring context by comparing saved entities with
 * lookups, which works because equality covers every field. Each test uses target values of its
 * own.
 */
package com.ai.bss.terminal.event.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bss.terminal.event.model.APISubscriber;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class APISubscriberRepositoryTest {
	@Autowired
	APISubscriberRepository subscribers;
	@Autowired
	JdbcTemplate jdbc;

	@Test
	void cachesFindByTargetValueUntilASaveOrDeleteOfThatValue() {
		APISubscriber a = subscribers.save(new APISubscriber(null, "a", "cached", "api", "s", "push"));
		assertEquals(List.of(a), subscribers.findByTargetValue("cached"));
		// Writes past the repository, so the cached list still holds the name "a" on the next
		// line.
		jdbc.update("update apisubscriber set subscriber_name = 'b' where target_value = 'cached'");
		assertEquals(List.of(a), subscribers.findByTargetValue("cached"));

		// A save with the same target value must evict the cached list, so the next lookup rereads
		// the table and sees the name "b" written by SQL; a is changed to match.
		APISubscriber c = subscribers.save(new APISubscriber(null, "c", "cached", "api", "s", "push"));
		a.setSubscriberName("b");
		assertEquals(List.of(a, c), subscribers.findByTargetValue("cached"));
		// A delete evicts too, so c is gone from the next lookup.
		subscribers.delete(c);
		assertEquals(List.of(a), subscribers.findByTargetValue("cached"));
		assertFalse(subscribers.existsById(c.getSubscriberId()));
	}

	@Test
	void findsBySubscriberIdAndName() {
		APISubscriber a = subscribers.save(new APISubscriber(null, "a", "byId", "api", "s", "push"));
		assertEquals(a, subscribers.findBySubscriberIdAndSubscriberName(a.getSubscriberId(), "a"));
		// A wrong name gives null rather than an exception.
		assertNull(subscribers.findBySubscriberIdAndSubscriberName(a.getSubscriberId(), "b"));
	}

	@Test
	void findsTheSubscribersMatchingEveryGivenProperty() {
		APISubscriber a = subscribers.save(new APISubscriber(null, "a", "t", "api1", "s1", "push"));
		APISubscriber b = subscribers.save(new APISubscriber(null, "b", "t", "api1", "s2", "push"));
		subscribers.save(new APISubscriber(null, "c", "t", "api2", "s1", "push"));
		APISubscriber d = subscribers.save(new APISubscriber(null, "d", "t", "api1", "s1", "pull"));
		// c is left out by its API name; the results come in save order.
		assertEquals(List.of(a, b, d), subscribers.findByTargetValueAndApiName("t", "api1"));
		// Only a matches all four: b differs in subTarget, c in API name and d in type.
		assertEquals(List.of(a), subscribers.findBySubTargetAndTargetValueAndApiNameAndType("s1", "t", "api1", "push"));
	}
}
