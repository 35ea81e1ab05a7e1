/*
 * Adapts the remote member, school, class and term services into the module's own MSchool, MClass,
 * MTerm and MUser models. Each public method first rejects an empty id. Most list queries then
 * resolve a split key through getSplitKey, call the remote service with it, and convert the result
 * with one of the private mappers. An empty id, missing record or missing split key yields null,
 * mostly after a warning, while an empty remote list yields an empty list. Only
 * getUserInfoByUserId catches exceptions; elsewhere remote errors reach the caller.
 */
package com.telvatra.kyxl.core.basedata;

import com.telvatra.kyxl.core.basedata.model.MClass;
import com.telvatra.kyxl.core.basedata.model.MSchool;
import com.telvatra.kyxl.core.basedata.model.MTerm;
import com.telvatra.kyxl.core.basedata.model.MUser;
import com.telvatra.kyxl.core.util.ExceptionUtil;
import com.iflytek.cycore.usercenter.api.TClass;
import com.iflytek.cycore.usercenter.api.TSchool;
import com.iflytek.iplat.base.PageResult;
import com.iflytek.iplat.bp.entity.Term;
import com.iflytek.iplat.bp.ws.ITermService;
import com.iflytek.iplat.uc.entity.Member;
import com.iflytek.iplat.uc.ws.IClassService;
import com.iflytek.iplat.uc.ws.IMemberService;
import com.iflytek.iplat.uc.ws.ISchoolService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 基础数据接口实现类
 * */
@Service
public class BaseDateServiceImpl implements BaseDataService {

	/**
	 * Shared by all instances; every null return below is preceded by a warning here, except the
	 * empty-id case of getUserInfoByUserId.
	 */
	private static Logger logger = LoggerFactory.getLogger(BaseDateServiceImpl.class);
	/**
	 * The four remote clients are injected by Spring and used without null checks, so the bean
	 * must be built by the container.
	 */
	@Autowired
	private IMemberService iMemberService;
	@Autowired
	private ISchoolService iSchoolService;
	@Autowired
	private IClassService iClassService;
	@Autowired
	private ITermService iTermService;

	/**
	 * Needs two remote calls: the member record supplies the school id, which
	 * getSchoolInfoBySchoolId then resolves; a member with an empty school id ends there with
	 * null.
	 */
	public MSchool getSchoolInfoByUserId(String userId) {
		// 参数验证
		if (StringUtils.isEmpty(userId)) {
			logger.warn("parameter userId  is null! userId[{}]", userId);
			return null;
		}
		// RPC调用, 用户中心，用户信息
		Member member = iMemberService.getMemberByMid(userId);
		if (member == null) {
			logger.warn("iMemberService.getMemberByMid return  is null! userId[{}]", userId);
			return null;
		}

		MSchool mSchool = getSchoolInfoBySchoolId(member.getSchoolid());
		if (mSchool == null) {
			logger.warn("BaseDateServiceImpl.getSchoolInfoBySchoolId return  is null! schoolId[{}]", member.getSchoolid());
			return null;
		}

		return mSchool;
	}

	/**
	 * Only id and name are carried over, and the name is read from the public schoolName field
	 * rather than through a getter.
	 */
	public MSchool getSchoolInfoBySchoolId(String schoolId) {
		// 参数验证
		if (StringUtils.isEmpty(schoolId)) {
			logger.warn("parameter schoolId  is null! schoolId[{}]", schoolId);
			return null;
		}
		// RPC调用,基础数据，学校
		TSchool ts = iSchoolService.getBySchoolId(schoolId);
		if (ts == null) {
			logger.warn("iSchoolService.getBySchoolId return  is null! schoolId[{}]", schoolId);
			return null;
		}
		MSchool ms = new MSchool();
		ms.setId(ts.getId());
		ms.setName(ts.schoolName);
		return ms;
	}

	/**
	 * Class lookup, then school lookup; a missing school is already logged inside
	 * getSchoolInfoBySchoolId, so no second warning is written here.
	 */
	public MSchool getSchoolInfoByClassId(String classId) {
		// 参数验证
		if (StringUtils.isEmpty(classId)) {
			logger.warn("parameter classId  is null! classId[{}]", classId);
			return null;
		}
		// RPC调用, 基础数据，班级
		TClass tClass = iClassService.getByClassId(classId);
		if (tClass == null) {
			logger.warn("iClassService.getByClassId return is null! classId[{}]", classId);
			return null;
		}

		// RPC调用,基础数据，学校
		MSchool mSchool = getSchoolInfoBySchoolId(tClass.getSchoolId());
		return mSchool;
	}

	public List<MClass> getLogicClassListByTeacherId(String teacherId) {
		// 参数验证
		if (StringUtils.isEmpty(teacherId)) {
			logger.warn("parameter teacherId  is null! teacherId[{}]", teacherId);
			return null;
		}

		// The teacher id fills the userId slot, so the split key comes from the teacher's own
		// member record, one extra member lookup before the class query.
		String splitKey = this.getSplitKey(teacherId, null, null);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! teacherId[{}]", teacherId);
			return null;
		}

		// RPC调用，基础数据，班级
		List<TClass> tClassList = iClassService.getJXClassListByTId(teacherId, "kyxl", splitKey);
		if (tClassList == null) {
			logger.warn("iClassService.getJXClassListByTId return is null! teacherId[{}]", teacherId);
			return null;
		}

		// 结果转换
		List<MClass> mClassList = tClassToMClass(tClassList, 2);
		return mClassList;
	}

	public List<MClass> getLogicClassListByStudentId(String studentId) {
		// 参数验证
		if (StringUtils.isEmpty(studentId)) {
			logger.warn("parameter studentId  is null! studentId[{}]", studentId);
			return null;
		}

		// As with teachers, the student id doubles as the userId for the split-key lookup.
		String splitKey = this.getSplitKey(studentId, null, null);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! studentId[{}]", studentId);
			return null;
		}
		// RPC调用，基础数据，班级
		List<TClass> tClassList = iClassService.getJXClassListBySId(studentId, "kyxl", splitKey);
		if (tClassList == null) {
			logger.warn("iClassService.getJXClassListBySId return is null! studentId[{}]", studentId);
			return null;
		}

		// 结果转换
		List<MClass> mClassList = tClassToMClass(tClassList, 2);
		return mClassList;
	}

	public List<MClass> getNatrueClassListByStudentId(String studentId) {
		// 参数验证
		if (StringUtils.isEmpty(studentId)) {
			logger.warn("parameter studentId  is null! studentId[{}]", studentId);
			return null;
		}

		String splitKey = this.getSplitKey(studentId, null, null);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! studentId[{}]", studentId);
			return null;
		}
		// RPC调用，基础数据，班级
		List<TClass> tClassList = iClassService.getZRClassListBySId(studentId, splitKey);
		if (tClassList == null) {
			logger.warn("iClassService.getZRClassListBySId return is null! studentId[{}]", studentId);
			return null;
		}

		// 结果转换
		List<MClass> mClassList = tClassToMClass(tClassList, 1);
		return mClassList;
	}

	/**
	 * Unlike the list methods, no split key is needed and the type comes from the remote record
	 * rather than a fixed value.
	 */
	public MClass getClassInfoByClassId(String classId) {
		// 参数验证
		if (StringUtils.isEmpty(classId)) {
			logger.warn("parameter classId  is null! classId[{}]", classId);
			return null;
		}

		// RPC调用，基础数据，班级
		// TODO 需要确认，学科组是否也是班级类型
		TClass tClass = iClassService.getByClassId(classId);
		if (tClass == null) {
			logger.warn("iClassService.getByClassId return is null! classId[{}]", classId);
			return null;
		}

		// 数据转换
		MClass mClass = new MClass();
		mClass.setId(tClass.getId());
		// Enabled unless the forbidden flag is exactly "1": "0" or "" gives true; the flag must be
		// non-null since equals is called on it.
		mClass.setEnable(!tClass.getForbidden().equals("1"));
		mClass.setGrade(tClass.getGrade());
		mClass.setName(tClass.getClassName());
		mClass.setRemark(tClass.getRemark());
		mClass.setSchoolId(tClass.getSchoolId());
		// TODO 这里没班主任
		mClass.setTeacherId(null);
		// The class type string must be numeric, so "2" becomes 2; any other text makes parseInt
		// throw NumberFormatException to the caller.
		mClass.setType(Integer.parseInt(tClass.getClassType()));
		return mClass;
	}

	public List<MTerm> getTermListBySchoolId(String schoolId) {
		// 参数验证
		if (StringUtils.isEmpty(schoolId)) {
			logger.warn("parameter schoolId  is null! schoolId[{}]", schoolId);
			return null;
		}
		// Term queries take the split key from the school code, one extra school lookup before the
		// term call.
		String splitKey = this.getSplitKey(null, schoolId, null);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! schoolId[{}]", schoolId);
			return null;
		}
		// RPC调用，基础数据，学年信息列表
		List<Term> termList = iTermService.findTermlistBySchoolId(schoolId, splitKey);
		if (termList == null) {
			logger.warn("iTermService.findTermlistBySchoolId return is null! schoolId[{}]", schoolId);
			return null;
		}

		// 结果转换
		List<MTerm> mTermList = termToMTerm(termList);

		return mTermList;
	}

	public List<MTerm> getTermListBySchoolIdYear(String schoolId, String year) {
		// 参数验证
		if (StringUtils.isEmpty(schoolId) || StringUtils.isEmpty(year)) {
			logger.warn("parameter schoolId  is null or year is null! schoolId[{}] year[{}]", schoolId, year);
			return null;
		}
		String splitKey = this.getSplitKey(null, schoolId, null);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! schoolId[{}]", schoolId);
			return null;
		}

		// RPC调用，基础数据，学年信息列表
		List<Term> termList = iTermService.findTermList(schoolId, year, splitKey);
		if (termList == null) {
			logger.warn("iTermService.findTermList return is null! schoolId[{}]", schoolId);
			return null;
		}

		// 结果转换
		List<MTerm> mTermList = termToMTerm(termList);

		return mTermList;
	}

	public MUser getUserInfoByUserId(String userId) {
		// 参数验证
		if (StringUtils.isEmpty(userId)) {
			// The only validation failure that returns null without a warning.
			return null;
		}

		// RPC调用，用户中心，用户信息
		logger.debug("iMemberService.getMemberByMid userId[{}]", userId);
		// Any exception from the remote call or the mapping is logged and swallowed, so null here
		// means either an unknown user or a failed call; no split key is used.
		try {
			Member m = iMemberService.getMemberByMid(userId);
			if (m != null) {
				MUser rm = new MUser();
				rm.setId(m.getId());
				rm.setAddress(m.getAddress());
				rm.setBirthday(m.getBirthday());
				rm.setEmail(m.getEmail());
				// The user number takes the member id, and name and realName both take the real
				// name, matching tUserToMUser.
				rm.setUserNo(m.getId());// TODO userNo无
				rm.setRealName(m.getRealname());
				rm.setLoginName(m.getUsername());
				rm.setNickName(m.getNickname());
				rm.setName(m.getRealname());
				rm.setPhone(m.getPhone());
				rm.setPic(m.getPic());
				rm.setQq(m.getQq());
				rm.setRemark(m.getRemark());
				rm.setSchoolId(m.getSchoolid());
				rm.setSex(m.getSex());
				return rm;
			}
			logger.warn("iMemberService.getMemberByMid return is null! userId[{}]", userId);
		} catch (Exception e) {
			logger.error("iMemberService.getMemberByMid error! userId[{}]", userId);
			logger.error(ExceptionUtil.ErrMsg(e));
		}
		return null;
	}

	public List<MUser> getStudentListByClassId(String classId) {
		// 参数验证
		if (StringUtils.isEmpty(classId)) {
			logger.warn("parameter classId  is null! classId[{}]", classId);
			return null;
		}
		// The class id fills the classId slot, so the key costs a class lookup and a school lookup
		// before the member query.
		String splitKey = this.getSplitKey(null, null, classId);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! classId[{}]", classId);
			return null;
		}
		// RPC调用，用户中心
		List<Member> memberList = iMemberService.getListByClassId(classId, splitKey);
		if (memberList == null) {
			logger.warn("iMemberService.getListByClassId return is null! classId[{}]", classId);
			return null;
		}
		List<MUser> mUserList = tUserToMUser(memberList);

		return mUserList;
	}

	public List<MUser> getStudentListBySchoolId(String schoolId) {
		// 参数验证
		if (StringUtils.isEmpty(schoolId)) {
			logger.warn("parameter schoolId  is null! schoolId[{}]", schoolId);
			return null;
		}
		// RPC调用，用户中心
		// TODO 一次取数据最大数量应该可以配置
		PageResult<Member> memberList = iMemberService.getListBySchoolId(schoolId, null, 1, Integer.MAX_VALUE);
		if (memberList == null) {
			logger.warn("iMemberService.getListBySchoolId return is null! schoolId[{}]", schoolId);
			return null;
		}
		// Only the page's object list is converted; any other PageResult data is dropped.
		List<MUser> mUserList = tUserToMUser(memberList.getObjList());

		return mUserList;
	}

	public List<MUser> getTeacherListByClassId(String classId) {
		// 参数验证
		if (StringUtils.isEmpty(classId)) {
			logger.warn("parameter classId  is null! classId[{}]", classId);
			return null;
		}
		String splitKey = this.getSplitKey(null, null, classId);
		if (splitKey == null) {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! classId[{}]", classId);
			return null;
		}
		// RPC调用，用户中心
		List<Member> memberList = iMemberService.getTeacherListByClassId(classId, splitKey);
		if (memberList == null) {
			logger.warn("iMemberService.getTeacherListByClassId return is null! classId[{}]", classId);
			return null;
		}
		List<MUser> mUserList = tUserToMUser(memberList);

		return mUserList;
	}

	// 用户对象转换
	private List<MUser> tUserToMUser(List<Member> memberList) {
		// Callers return null before reaching here when the remote list is null; output keeps
		// input order with one MUser per Member, and an empty input gives an empty list.
		List<MUser> mUserList = new ArrayList<MUser>();
		MUser mUser;
		for (Member member : memberList) {
			mUser = new MUser();
			mUser.setId(member.getId());
			mUser.setAddress(member.getAddress());
			mUser.setBirthday(member.getBirthday());
			mUser.setEmail(member.getEmail());
			mUser.setUserNo(member.getId());
			mUser.setRealName(member.getRealname());
			mUser.setLoginName(member.getUsername());
			mUser.setName(member.getRealname());
			mUser.setNickName(member.getNickname());
			mUser.setPhone(member.getPhone());
			mUser.setPic(member.getPic());
			mUser.setQq(member.getQq());
			mUser.setRemark(member.getRemark());
			mUser.setSchoolId(member.getSchoolid());
			mUser.setSex(member.getSex());
			mUserList.add(mUser);
		}
		return mUserList;
	}

	// 班级对象转换
	private List<MClass> tClassToMClass(List<TClass> tClassList, Integer type) {
		// The type argument is written to every entry instead of the remote class type, teacherId
		// is always null, and the forbidden flag must be non-null as in getClassInfoByClassId.
		List<MClass> mClassList = new ArrayList<MClass>();
		MClass mClass;
		for (TClass tClass : tClassList) {
			mClass = new MClass();
			mClass.setId(tClass.getId());
			mClass.setEnable(!tClass.getForbidden().equals("1"));
			mClass.setGrade(tClass.getGrade());
			mClass.setName(tClass.getClassName());
			mClass.setRemark(tClass.getRemark());
			mClass.setSchoolId(tClass.getSchoolId());
			// TODO 这里没班主任
			mClass.setTeacherId(null);
			mClass.setType(type);

			mClassList.add(mClass);
		}
		return mClassList;
	}

	// 学年信息转换
	private List<MTerm> termToMTerm(List<Term> termList) {
		// Copies the id, year and the four numbered name, start-date and end-date slots field by
		// field; an empty term list gives an empty result.
		List<MTerm> mTermList = new ArrayList<MTerm>();

		MTerm mTerm;
		for (Term term : termList) {
			mTerm = new MTerm();
			mTerm.setId(term.getId());
			mTerm.setName1(term.getName1());
			mTerm.setName2(term.getName2());
			mTerm.setName3(term.getName3());
			mTerm.setName4(term.getName4());
			mTerm.setStartDate1(term.getStartDate1());
			mTerm.setStartDate2(term.getStartDate2());
			mTerm.setStartDate3(term.getStartDate3());
			mTerm.setStartDate4(term.getStartDate4());
			mTerm.setEndDate1(term.getEndDate1());
			mTerm.setEndDate2(term.getEndDate2());
			mTerm.setEndDate3(term.getEndDate3());
			mTerm.setEndDate4(term.getEndDate4());
			mTerm.setYear(term.getYear());
			mTermList.add(mTerm);
		}
		return mTermList;

	}

	/**
	 * Resolves the split key from the first non-null argument only, in the order userId, schoolId,
	 * classId, so each caller pays one or two extra remote calls before its real query. Callers
	 * pass exactly one id, already checked to be non-empty. With all three null, or an id the
	 * remote service does not know, the key is null and the callers return null.
	 */
	private String getSplitKey(String userId, String schoolId, String classId) {
		if (userId != null) {
			Member m = iMemberService.getMemberByMid(userId);
			// A user's key is the split key stored on the member record, while school and class
			// ids both resolve to the school code.
			return m == null ? null : m.getSplitKey();
		} else if (schoolId != null) {
			TSchool tSchool = iSchoolService.getBySchoolId(schoolId);
			return tSchool == null ? null : tSchool.getSchoolCode();
		} else if (classId != null) {
			TClass tClass = iClassService.getByClassId(classId);
			// A missing class skips the school lookup, so the key is null.
			TSchool tSchool = tClass == null ? null : iSchoolService.getBySchoolId(tClass.getSchoolId());
			return tSchool == null ? null : tSchool.getSchoolCode();
		} else {
			logger.warn("BaseDateServiceImpl.getSplitKey return is null! all parameters is null");
			return null;
		}
	}

}
