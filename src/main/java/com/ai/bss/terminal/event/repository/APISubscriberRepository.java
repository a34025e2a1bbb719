/*
 * Spring Data JPA repository for APISubscriber rows, with derived finders by target value,
 * subscriber id and name, API name, sub-target and type. Only the lookup by target value alone is
 * cached, and save and delete evict that cache entry for the entity's target value.
 */
package com.ai.bss.terminal.event.repository;

import com.ai.bss.terminal.event.model.APISubscriber;

import java.io.Serializable;
import java.util.ArrayList;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface APISubscriberRepository extends JpaRepository<APISubscriber, Serializable>, JpaSpecificationExecutor<APISubscriber>{

	public static final String APISubscriber_CACHE_NAME = "aPISubscriber";

    /**
     * Cached under the first argument, so a repeat call with the same target value returns the
     * stored list without a query.
     */
    @Cacheable(cacheNames = APISubscriber_CACHE_NAME, key = "#p0")
    public ArrayList<APISubscriber> findByTargetValue(String targetValue);

    public APISubscriber findBySubscriberIdAndSubscriberName(Long subscriberId,String subscriberName);
    
    public ArrayList<APISubscriber> findByTargetValueAndApiName(String targetValue,String apiName);
    
    public ArrayList<APISubscriber> findBySubTargetAndTargetValueAndApiNameAndType(String subTarget, String targetValue, String apiName, String type);
    
    @Override
    @CacheEvict(value=APISubscriber_CACHE_NAME,key="#p0.targetValue")
    public <S extends APISubscriber> S save(S entity);

    @Override
    @CacheEvict(cacheNames=APISubscriber_CACHE_NAME,key="#p0.targetValue")
    public void delete(APISubscriber subscriber);
}
