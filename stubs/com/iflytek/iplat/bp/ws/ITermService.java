/*
 * Stand-in for the platform's client API (term service), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.bp.ws;

import com.iflytek.iplat.bp.entity.Term;
import java.util.List;

public interface ITermService {

    List<Term> findTermlistBySchoolId(String schoolId, String splitKey);

    List<Term> findTermList(String schoolId, String year, String splitKey);
}
