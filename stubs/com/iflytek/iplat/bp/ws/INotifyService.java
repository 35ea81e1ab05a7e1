/*
 * Stand-in for the platform's client API (notify service), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.bp.ws;

import com.iflytek.iplat.bp.entity.Notify;
import java.util.List;

public interface INotifyService {

    Boolean sentNotify(Notify notify);

    Boolean sentNotifyByList(List<Notify> nlist);

    Boolean sentNotifyByCidList(Notify notify, List<String> cidList);

    Boolean sentNotifyByDidList(Notify notify, List<String> didList);

    Boolean sentNotifyBySidList(Notify notify, String schoolId);
}
