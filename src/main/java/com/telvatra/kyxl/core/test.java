/*
 * Integration tests that start a Spring context from applicationContext-core.xml, inject
 * MsgService and BaseDataService, and call them with fixed ids. logTest builds a NotifyParam for a
 * web-only notice to one user and passes it to msgService.sentNotify. Each lookup test calls one
 * BaseDataService method. It logs the returned objects field by field through a print helper, or
 * reports a null result. No test asserts anything, so a test fails only when a call throws.
 */
package com.telvatra.kyxl.core;

import com.telvatra.kyxl.core.basedata.BaseDataService;
import com.telvatra.kyxl.core.basedata.model.MClass;
import com.telvatra.kyxl.core.basedata.model.MSchool;
import com.telvatra.kyxl.core.basedata.model.MTerm;
import com.telvatra.kyxl.core.basedata.model.MUser;
import com.telvatra.kyxl.core.message.MsgConstants;
import com.telvatra.kyxl.core.message.MsgService;
import com.telvatra.kyxl.core.message.NotifyParam;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractJUnit4SpringContextTests;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class) 
@ContextConfiguration(locations={"classpath:applicationContext-core.xml"})
public class test  extends AbstractJUnit4SpringContextTests {

	
	// Logger named after the runtime class; the print helpers write through it at error level,
	// which still shows when lower levels are filtered out.
	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	// Required injection: if the context has no matching bean, it fails to load and every test in
	// the class errors.
	@Autowired
	private MsgService msgService;
	
	@Autowired
	private BaseDataService baseDataService;

	// Sends one system-type notice with single-send range to a list of one user id, by web only,
	// with setUserName giving the sender name.
	@Test
	public void logTest()  {
		System.out.println("test");
		// With the app notice off and the web notice on, only web content is set and the app info
		// and app content stay null.
		NotifyParam np = new NotifyParam();
		np.setAppInfo(null);
		np.setContentApp(null);
		np.setContentWeb("msg测试消息内容");
		np.setIsApp(MsgConstants.NOTIFY_APP_OFF);
		np.setIsWeb(MsgConstants.NOTIFY_WEB_ON);
		np.setMessageType(MsgConstants.NOTIFY_TYPE_SYSTEM);
		np.setRange(MsgConstants.NOTIFY_SENT_SINGLE);
		// Recipients for the single-send range; here the list holds exactly one user id.
		List<String> ulist = new ArrayList<String>();
		ulist.add("44d28b7b029546d782217a2b9111590b");
		np.setToList(ulist);
		np.setUserName("测试程序");
		// The result of sentNotify is not checked; the test passes as long as the call does not
		// throw.
		msgService.sentNotify(np);
	}
	
	
	// Uses the same user id as logTest and getUserInfoByUserIdTest, so these tests all read about
	// one user.
	@Test
	public void getSchoolInfoByUserIdTest() {
		MSchool mSchool = baseDataService.getSchoolInfoByUserId("44d28b7b029546d782217a2b9111590b");
		if(mSchool == null){
			logger.error("mSchool is null");
		}else{
			printMSchool(mSchool);
		}
	}
	
	// This school id is also used by both term tests and by getStudentListBySchoolIdTest.
	@Test
	public void getSchoolInfoBySchoolIdTest() {
		MSchool mSchool = baseDataService.getSchoolInfoBySchoolId("2811000226000000251");
		if(mSchool == null){
			logger.error("mSchool is null");
		}else{
			printMSchool(mSchool);
		}
	}
	
	// This class id is shared with the student and teacher list tests, so they all read the same
	// class.
	@Test
	public void getSchoolInfoByClassIdTest() {
		MSchool mSchool = baseDataService.getSchoolInfoByClassId("2000000026000000002");
		if(mSchool == null){
			logger.error("mSchool is null");
		}else{
			printMSchool(mSchool);
		}
	}
	
	@Test
	public void getLogicClassListByTeacherIdTest() {
		// Each returned class is logged through printMClass.
		List<MClass> mClassList = baseDataService.getLogicClassListByTeacherId("1df869d491a04603aaad760a345f2a96");
		if(mClassList == null){
			logger.error("mClass is null");
		}
		for(MClass mClass : mClassList){
			printMClass(mClass);
		}
	}
	
	// The logic and the Natrue class lookups take the same student id, so their output can be
	// compared side by side.
	@Test
	public void getLogicClassListByStudentIdTest() {
		List<MClass> mClassList = baseDataService.getLogicClassListByStudentId("81f13831f04f44cfaaa966733a96ff5a");
		if(mClassList == null){
			logger.error("mClass is null");
		}else{
			for(MClass mClass : mClassList){
				printMClass(mClass);
			}
		}
	}
	
	@Test
	public void getNatrueClassListByStudentIdTest() {
		List<MClass> mClassList = baseDataService.getNatrueClassListByStudentId("81f13831f04f44cfaaa966733a96ff5a");
		if(mClassList == null){
			logger.error("mClass is null");
		}else{
			for(MClass mClass : mClassList){
				printMClass(mClass);
			}
		}
	}
	
	@Test
	public void getClassInfoByClassIdTest() {
		// Single-class lookup; when found, all eight MClass fields are logged.
		MClass mClass = baseDataService.getClassInfoByClassId("2000000026000000007");
		if(mClass == null){
			logger.error("mClass is null");
		}else{
			printMClass(mClass);
		}
	}
	

	
	@Test
	public void getTermListBySchoolIdTest() {
		List<MTerm> mTermList = baseDataService.getTermListBySchoolId("2811000226000000251");
		if(mTermList == null){
			logger.error("mClass is null");
		}else{
			for(MTerm mTerm : mTermList){
				printMTerm(mTerm);
			}
		}
	}
	
	@Test
	public void getTermListBySchoolIdYearTest() {
		// The year goes in as a four-digit String next to the school id, not as a number.
		List<MTerm> mTermList = baseDataService.getTermListBySchoolIdYear("2811000226000000251","2016");
		if(mTermList == null){
			logger.error("mClass is null");
		}else{
			for(MTerm mTerm : mTermList){
				printMTerm(mTerm);
			}
		}
	}
	
	// Two lookups: for id "111" a line is printed if the service returns null; then a second user
	// id is looked up and logged with printMUser.
	@Test
	public void getUserInfoByUserIdTest() {
		MUser user = baseDataService.getUserInfoByUserId("111");
		if(user == null){
			System.out.println("user is null");
		}
		MUser user1 = baseDataService.getUserInfoByUserId("44d28b7b029546d782217a2b9111590b");
		printMUser(user1);
	}
	
	@Test
	public void getStudentListByClassIdTest() {
		// Student list for the shared class id; each user is logged through printMUser.
		List<MUser> mUserList = baseDataService.getStudentListByClassId("2000000026000000002");
		if(mUserList == null){
			System.out.println("mUserList is null");
		}
		for(MUser mUser : mUserList){
			printMUser(mUser);
		}
	}
	
	@Test
	public void getStudentListBySchoolIdTest() {
		// Same school id as the school and term tests; every student returned is logged.
		List<MUser> mUserList = baseDataService.getStudentListBySchoolId("2811000226000000251");
		if(mUserList == null){
			System.out.println("mUserList is null");
		}
		for(MUser mUser : mUserList){
			printMUser(mUser);
		}
	}
	
	@Test
	public void getTeacherListByClassIdTest() {
		// Teacher list for the same class id as the student list test.
		List<MUser> mUserList = baseDataService.getTeacherListByClassId("2000000026000000002");
		if(mUserList == null){
			System.out.println("mUserList is null");
		}
		for(MUser mUser : mUserList){
			printMUser(mUser);
		}
	}
	

	
	// The print helpers log one line per getter at error level; string concatenation turns a null
	// field into the text "null" rather than throwing.
	private void printMSchool(MSchool mSchool){
		logger.error("mSchool.getId()="+mSchool.getId());
		logger.error("mSchool.getName()="+mSchool.getName());
		logger.error("mSchool.getRemark()="+mSchool.getRemark());
	}
	
	private void printMClass(MClass mClass){
		logger.error("mClass.getId()="+mClass.getId());
		logger.error("mClass.isEnable()="+mClass.isEnable());
		logger.error("mClass.getGrade()="+mClass.getGrade());
		logger.error("mClass.getName()="+mClass.getName());
		logger.error("mClass.getRemark()="+mClass.getRemark());
		logger.error("mClass.getSchoolId()="+mClass.getSchoolId());
		logger.error("mClass.getTeacherId()="+mClass.getTeacherId());
		logger.error("mClass.getType()="+mClass.getType());
	}
	
	private void printMUser(MUser mUser){
		logger.error("mUser.getId()="+mUser.getId());
		logger.error("mUser.getAddress()="+mUser.getAddress());
		logger.error("mUser.getEmail()="+mUser.getEmail());
		logger.error("mUser.getLoginName()="+mUser.getLoginName());
		logger.error("mUser.getName()="+mUser.getName());
		logger.error("mUser.getNickName()="+mUser.getNickName());
		logger.error("mUser.getPhone()="+mUser.getPhone());
		logger.error("mUser.getPic()="+mUser.getPic());
		logger.error("mUser.getQq()="+mUser.getQq());
		logger.error("mUser.getRealName()="+mUser.getRealName());
		logger.error("mUser.getRemark()="+mUser.getRemark());
		logger.error("mUser.getSchoolId()="+mUser.getSchoolId());
		logger.error("mUser.getUserNo()="+mUser.getUserNo());
		logger.error("mUser.getRole()="+mUser.getRole());
		logger.error("mUser.getSex()="+mUser.getSex());
		logger.error("mUser.getBirthday()="+mUser.getBirthday());
		// getClass here is Object.getClass, so this logs the runtime type of the instance, e.g.
		// "class com.telvatra.kyxl.core.basedata.model.MUser" or the name of a subclass.
		logger.error("mUser.getClass()="+mUser.getClass());
	}
	
	// Logs the id and year of an MTerm plus its four numbered name slots and four numbered start
	// and end date pairs.
	private void printMTerm(MTerm mTerm){
		logger.error("mTerm.getId()="+mTerm.getId());
		logger.error("mTerm.getName1()="+mTerm.getName1());
		logger.error("mTerm.getName2()="+mTerm.getName2());
		logger.error("mTerm.getName3()="+mTerm.getName3());
		logger.error("mTerm.getName4()="+mTerm.getName4());
		logger.error("mTerm.getStartDate1()="+mTerm.getStartDate1());
		logger.error("mTerm.getEndDate1()="+mTerm.getEndDate1());
		logger.error("mTerm.getStartDate2()="+mTerm.getStartDate2());
		logger.error("mTerm.getEndDate2()="+mTerm.getEndDate2());
		logger.error("mTerm.getStartDate3()="+mTerm.getStartDate3());
		logger.error("mTerm.getEndDate3()="+mTerm.getEndDate3());
		logger.error("mTerm.getStartDate4()="+mTerm.getStartDate4());
		logger.error("mTerm.getEndDate4()="+mTerm.getEndDate4());
		logger.error("mTerm.getYear()="+mTerm.getYear());
	}
}
