package kd.hrmp.soecs.mservice.api;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Contract for external-person records; save methods return their Long ids. The queryOne overloads
 * differ in arity, so a single String argument binds to queryOne(Object) and is used as an id, not
 * as a field:value filter. In the Pair from queryWithIsExistInnerPerson, the left Boolean is the
 * inner-person flag and the right holds the record.
 */
public interface AppRemPersonMService {

    /**
     * 创建或更新外部人员信息
     * 如果外部人员已经存在，则更新外部人员信息
     * 如果外部人员不存在，则创建外部人员信息
     *
     * @param param 外部人员信息参数对象 {@link kd.bos.dataentity.entity.DynamicObject}
     * @return 返回外部人员ID
     */
    Long saveOrUpdate(DynamicObject param);

    /**
     * 创建或更新外部人员（根据员工ID ）
     * <p>
     * 根据员工ID，获取子类型对应的基础人员信息。
     * 从基础人员获取对应属性信息，见 {@link #saveOrUpdate(DynamicObject)}补充childemp属性
     * 调用{@link #saveOrUpdate(DynamicObject)}，创建或更新外部人员信息。
     * </p>
     *
     * @param param 员工信息参数对象 {@link kd.bos.dataentity.entity.DynamicObject}
     * @return 返回外部人员ID
     */
    Long saveOrUpdateByEmployee(DynamicObject param);

    /**
     * 批量创建或更新外部人员
     * <p>
     * 根据员工ID，获取子类型对应的基础人员信息。
     * 从基础人员获取对应属性信息，见 {@link #saveOrUpdate(DynamicObject)}补充childemp属性
     * 调用{@link #saveOrUpdateByEmployee(DynamicObject)}，创建或更新外部人员信息。
     * </p>
     *
     * @param param 基础人员ID
     * @return 返回外部人员ID集合
     */
    List<Long> saveOrUpdateByEmployees(List<Long> param);

    /**
     * 查询一条外部人员信息
     *
     * @param sel   查询字段
     * @param param 属性和值之间使用英文冒号分隔
     * @return {@link kd.bos.dataentity.entity.DynamicObject}
     */
    DynamicObject queryOne(String sel, String param);

    /**
     * 根据外部人员ID查询一条外部人员信息
     *
     * @param id 外部人员ID
     * @return {@link kd.bos.dataentity.entity.DynamicObject}
     */
    DynamicObject queryOne(Object id);


    /**
     * 查询外部人员信息，并且判断是否存在内部人员。
     * <p>
     * 如果不存在外部人员，可以根据selpro，paramstr，去超集中调用queryRemPersonInfo获取目标属性
     * 身份证保存的时候就要去除符号，保留最后4位
     * </p>
     *
     * @param selpro   查询字段
     * @param paramstr 查询参数
     * @return 是否存在内部人员及外部人员信息
     */
    Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String selpro, String paramstr);
}
