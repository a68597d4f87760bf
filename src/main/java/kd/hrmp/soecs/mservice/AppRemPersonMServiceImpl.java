/*
 * Keeps an in-memory list of stored records, each a DynamicObject, next to the list of inner
 * persons given at construction. Writes go through saveOrUpdate, which finds a record by id and
 * merges into it or appends a new one. The employee methods copy an inner person into that path,
 * keyed by childemp. Every lookup goes through find, which matches a "key:value" string against
 * each row.
 */
package kd.hrmp.soecs.mservice;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hrmp.soecs.mservice.api.AppRemPersonMService;

import org.apache.commons.lang3.tuple.Pair;

public class AppRemPersonMServiceImpl implements AppRemPersonMService {

    private final List<DynamicObject> innerPersons;

    /**
     * Nothing here removes from this list, which keeps size plus one unique as the next id.
     */
    private final List<DynamicObject> remPersons = new ArrayList<>();

    public AppRemPersonMServiceImpl(List<DynamicObject> innerPersons) {
        this.innerPersons = innerPersons;
    }

    @Override
    public Long saveOrUpdate(DynamicObject param) {
        DynamicObject rem = queryOne(param.get("id"));
        if (rem == null) {
            // A missing or unknown id is replaced and written back into the caller's param: with
            // two stored records the new id is 3.
            param.put("id", remPersons.size() + 1L);
            remPersons.add(rem = new DynamicObject());
        }
        // Keys absent from param keep their old values.
        rem.putAll(param);
        return (Long) rem.get("id");
    }

    @Override
    public Long saveOrUpdateByEmployee(DynamicObject param) {
        Object employeeId = param.get("id");
        DynamicObject inner = find(innerPersons, null, "id:" + employeeId);
        if (inner == null) {
            return null;
        }
        DynamicObject rem = new DynamicObject();
        rem.putAll(inner);
        rem.put("childemp", employeeId);
        // Matching by childemp makes repeat calls for one employee update the same record instead
        // of adding another.
        DynamicObject old = queryOne("id", "childemp:" + employeeId);
        // Overwrites the inner person's own id, so saveOrUpdate either finds the old record or
        // appends a new one.
        rem.put("id", old == null ? null : old.get("id"));
        return saveOrUpdate(rem);
    }

    @Override
    public List<Long> saveOrUpdateByEmployees(List<Long> param) {
        List<Long> ids = new ArrayList<>();
        for (Long employeeId : param) {
            DynamicObject employee = new DynamicObject();
            employee.put("id", employeeId);
            // An employee with no inner person adds null, keeping the result aligned with param.
            ids.add(saveOrUpdateByEmployee(employee));
        }
        return ids;
    }

    @Override
    public DynamicObject queryOne(String sel, String param) {
        return find(remPersons, sel, param);
    }

    @Override
    public DynamicObject queryOne(Object id) {
        return find(remPersons, null, "id:" + id);
    }

    @Override
    public Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String selpro, String paramstr) {
        DynamicObject inner = find(innerPersons, selpro, paramstr);
        DynamicObject rem = queryOne(selpro, paramstr);
        // The flag reports only whether an inner person matched, while the stored record wins over
        // the inner one.
        return Pair.of(inner != null, rem != null ? rem : inner);
    }

    private static DynamicObject find(List<DynamicObject> rows, String sel, String param) {
        // Limit 2 splits at the first colon only, so "name:a:b" matches the value "a:b"; a string
        // without a colon matches nothing.
        String[] pair = param.split(":", 2);
        if (pair.length < 2) {
            return null;
        }
        for (DynamicObject row : rows) {
            // Compares text forms, so a Long 7 matches "7" and a missing field matches "null".
            if (pair[1].equals(String.valueOf(row.get(pair[0])))) {
                if (sel == null) {
                    // The stored row itself is returned, which lets saveOrUpdate update it in
                    // place.
                    return row;
                }
                DynamicObject chosen = new DynamicObject();
                for (String name : sel.split(",")) {
                    // Listed fields the row lacks are kept as null.
                    chosen.put(name, row.get(name));
                }
                return chosen;
            }
        }
        return null;
    }
}
