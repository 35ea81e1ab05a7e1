/*
 * Stand-in for the platform's notify service, which can't be had here: an in-process bean that
 * keeps each notice it accepts, under the user id for single and list sends and under the class,
 * college or school id for the others, logs it and answers true. Tests read kept.
 */
package com.telvatra.kyxl.stub;

import com.iflytek.iplat.bp.entity.Notify;
import com.iflytek.iplat.bp.ws.INotifyService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifyServiceStub implements INotifyService {

    private static final Logger logger = LoggerFactory.getLogger(NotifyServiceStub.class);

    /** 收到的消息，按接收者id */
    public final Map<String, List<Notify>> kept = new ConcurrentHashMap<String, List<Notify>>();

    public Boolean sentNotify(Notify notify) {
        return keep(notify.getUid(), notify);
    }

    public Boolean sentNotifyByList(List<Notify> nlist) {
        for (Notify n : nlist) {
            keep(n.getUid(), n);
        }
        return true;
    }

    public Boolean sentNotifyByCidList(Notify notify, List<String> cidList) {
        return keepAll(cidList, notify);
    }

    public Boolean sentNotifyByDidList(Notify notify, List<String> didList) {
        return keepAll(didList, notify);
    }

    public Boolean sentNotifyBySidList(Notify notify, String schoolId) {
        return keep(schoolId, notify);
    }

    private Boolean keepAll(List<String> ids, Notify notify) {
        for (String id : ids) {
            keep(id, notify);
        }
        return true;
    }

    private Boolean keep(String id, Notify n) {
        kept.computeIfAbsent(id, k -> new CopyOnWriteArrayList<Notify>()).add(n);
        logger.info("notice to [{}]: category[{}] web[{}] app[{}] splitKey[{}] source[{}] note[{}]", id,
                n.getCategory(), n.getIsWeb(), n.getIsApp(), n.getSplitKey(), n.getSource(), n.getNote());
        return true;
    }
}
