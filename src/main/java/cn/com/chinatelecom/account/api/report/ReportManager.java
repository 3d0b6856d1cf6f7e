/*
 * Keeps ReportEntry records by id in a static map, moves finished ones to a pending list, and
 * hands their string forms to UploadQueueUtils for upload. getSession creates entries on demand,
 * and handleResult, appendData and outside callers such as HostResolver write into them by id.
 * finishSession moves a live entry to openSessions and, if no flush is already scheduled, starts
 * an 8-second Timer running FlushTask. flushPending drains the pending list, plus the last entry
 * closed by closeSession, and resets the scheduling flag. Every access to the static map, list,
 * entry and ticking flag happens under the class lock.
 */
package cn.com.chinatelecom.account.api.report;

import android.content.Context;

import com.telbevik.keycustomer.UploadQueueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class ReportManager {
    /**
     * Live sessions by id; an entry leaves this map when closeSession or finishSession ends it.
     */
    private static Map sessions = new HashMap();
    /**
     * Finished sessions waiting for the next flushPending; appendData can still add log lines to
     * them by id.
     */
    private static List openSessions = new ArrayList();
    /**
     * Most recently closed session from closeSession, sent and cleared by the next flushPending; a
     * later closeSession before that flush replaces it.
     */
    private static ReportEntry entry = null;
    /**
     * Set to 1 when finishSession schedules a FlushTask timer and reset to 0 by flushPending;
     * while it is 1, finishSession schedules no further timer.
     */
    private static int ticking = 0;

    /**
     * Returns the live entry for id, creating and registering one if it is absent or mapped to
     * null. If anything throws, a new entry is returned that is not in the map, so finishSession
     * and closeSession can never reach it.
     */
    public static synchronized ReportEntry getSession(String id) {
        ReportEntry session = null;

        try {
            if (sessions.containsKey(id)) {
                session = (ReportEntry) sessions.get(id);
            }

            if (session == null) {
                session = new ReportEntry(id);
                sessions.put(id, session);
            }

            return session;
        } catch (Throwable th) {
            th.printStackTrace();
            return new ReportEntry(id);
        }
    }

    public static void flushPending(Context context) {
        if (context != null) {
            try {
                List reports = new ArrayList();
                // Copies and clears the pending state under the lock, then enqueues outside it, so
                // the upload call does not hold the class lock.
                synchronized (ReportManager.class) {
                    if (entry != null) {
                        reports.add(entry.toString());
                        entry = null;
                    }

                    Iterator it = openSessions.iterator();

                    while (it.hasNext()) {
                        ReportEntry session = (ReportEntry) it.next();
                        reports.add(session.toString());
                    }

                    // Clearing the flag lets the next finishSession schedule a new flush timer.
                    ticking = 0;
                    openSessions.clear();
                }

                if (reports.isEmpty()) {
                    return;
                }
                UploadQueueUtils.enqueueAll(context, reports);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    public static void sendLog(Context context, String data) {
        UploadQueueUtils.enqueue(context, data);
    }

    /**
     * Appends data to a live session. If id is not live, it appends to each finished but unflushed
     * session with that id, first adding o without its data key. o.remove changes the caller's
     * object, nothing reaches pending sessions when o is null, and unknown ids are ignored.
     */
    public synchronized static void appendData(String id, JSONObject o, String data) {
        try {
            if (sessions.containsKey(id)) {
                ((ReportEntry) sessions.get(id)).appendLog(data);
            } else if (openSessions.size() > 0) {
                Iterator it = openSessions.iterator();
                while (it.hasNext()) {
                    ReportEntry entry = (ReportEntry) it.next();
                    if (entry.getId() != null && entry.getId().equals(id)) {
                        if (o != null) {
                            o.remove("data");
                            entry.appendLog(o.toString());
                            entry.appendLog(data);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Finishes a live session and parks it in the entry field rather than the pending list; it is
     * uploaded only when flushPending next runs, because no timer is started here.
     */
    public synchronized static void closeSession(String id) {
        try {
            if (sessions.containsKey(id)) {
                entry = (ReportEntry) sessions.get(id);
                entry.finish();
                sessions.remove(id);
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Records the result code and msg from o on the session for id, creating the session if
     * needed; data is stored only for a non-zero result. Example: {"result":0} sets result 0 and
     * msg "" (the optString default) without data. A null o throws NullPointerException, which is
     * caught and logged.
     */
    public static void handleResult(String id, JSONObject o, String data) {
        try {
            JSONObject jobj = o;
            int result = jobj.optInt("result");
            String msg = jobj.optString("msg");
            if (result != 0) {
                getSession(id).setResult(result).setMessage(msg).setData(data);
            } else {
                getSession(id).setResult(result).setMessage(msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves a live session to the pending list, then schedules FlushTask to run 8000 ms later
     * unless one is already scheduled or nothing is pending. The check and the update of ticking
     * happen inside the lock, so two concurrent callers cannot both schedule; only the Timer is
     * created outside it.
     */
    public static void finishSession(String sessionId) {
        try {
            synchronized (ReportManager.class) {
                if (sessions.containsKey(sessionId)) {
                    ReportEntry entry = (ReportEntry) sessions.get(sessionId);
                    entry.finish();
                    openSessions.add(entry);
                    sessions.remove(sessionId);
                }

                if (ticking != 1 && !openSessions.isEmpty()) {
                    ticking = 1;
                } else {
                    return;
                }
            }

            Timer timer = new Timer();
            FlushTask task = new FlushTask();
            timer.schedule(task, 8000L);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
