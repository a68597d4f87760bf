/*
 * Checks id assignment on repeat saves and that repeat employee saves land on one record.
 */
package kd.hrmp.soecs.mservice;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;

import org.junit.Test;

import static org.junit.Assert.*;

public class AppRemPersonMServiceImplTest {

    @Test
    public void saveOrUpdateCreatesThenUpdates() {
        AppRemPersonMServiceImpl service = new AppRemPersonMServiceImpl(Arrays.asList());
        DynamicObject bob = new DynamicObject();
        bob.put("name", "Bob");
        Long id = service.saveOrUpdate(bob);
        bob.put("name", "Rob");
        assertEquals(id, service.saveOrUpdate(bob));
        assertEquals("Rob", service.queryOne(id).get("name"));
        // The one-argument overload treats its whole argument as an id, so "name:Rob" finds
        // nothing.
        assertNull(service.queryOne("name:Rob"));
    }

    @Test
    public void saveByEmployeesKeepsOneRecord() {
        DynamicObject ann = new DynamicObject();
        ann.put("id", 7L);
        ann.put("name", "Ann");
        AppRemPersonMServiceImpl service = new AppRemPersonMServiceImpl(Arrays.asList(ann));
        service.saveOrUpdateByEmployees(Arrays.asList(7L));
        // Employee 7 maps back to record 1 from the earlier call; 8 has no inner person.
        assertEquals(Arrays.asList(1L, null), service.saveOrUpdateByEmployees(Arrays.asList(7L, 8L)));
        // Ann matches by name, but the stored childemp=7 wins over the inner projection's null.
        assertEquals("(true,{childemp=7})", service.queryWithIsExistInnerPerson("childemp", "name:Ann").toString());
    }
}
