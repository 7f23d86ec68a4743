/*
 * Checks ImportLogDAOImpl inside the rolled-back transaction that DatabaseTestCase opens. One test
 * finds a log by name and marks it completed. The other places logs around a date range to show
 * which ones each completed-imports query returns. The static helpers origin and importLog, and
 * the START and END bounds, also serve IngestQueueDAOImplTest.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.ImportLog;
import esac.archive.hsa.persistence.model.Origin;

import java.util.Date;

import org.junit.Test;

public class ImportLogDAOImplTest extends DatabaseTestCase {

    static final Date START = new Date(1000000000000L);
    /**
     * END is START plus 86400000 ms, one day later. The range tests put rows on both bounds and
     * one millisecond outside each.
     */
    static final Date END = new Date(1000086400000L);

    private final ImportLogDAOImpl dao = dao(new ImportLogDAOImpl());

    static Origin origin(String name) {
        Origin origin = new Origin();
        origin.setName(name);
        session().save(origin);
        return origin;
    }

    /**
     * Saves a log whose requested observation id is "obs-" plus the name, for example "obs-osdc".
     * IngestQueueDAOImplTest expects these ids back from SelectActiveObsCompletedIngestsByDate.
     */
    static ImportLog importLog(String name, Origin origin, char status, boolean active, Date completed) {
        ImportLog log = new ImportLog();
        log.setName(name);
        log.setReqObsId("obs-" + name);
        log.setOrigin(origin);
        log.setStatus(status);
        log.setIsActive(active);
        log.setDateImportCompleted(completed);
        session().save(log);
        return log;
    }

    @Test
    public void findsByNameAndMarksCompleted() {
        ImportLog log = importLog("import-1", null, 'P', true, null);
        assertSame(log, dao.queryImportLogByName("import-1"));
        // The assertions read the same in-session object, so the update must reach that instance,
        // not only the table.
        dao.updateStatusAsCompleted("import-1", 'C');
        assertEquals(Character.valueOf('C'), log.getStatus());
        assertNotNull(log.getDateImportCompleted());
        // An unknown name must not throw, and it leaves no log under that name.
        dao.updateStatusAsCompleted("none", 'C');
        assertNull(dao.queryImportLogByName("none"));
    }

    @Test
    public void splitsFinishedActiveCompletedLogsInRangeByOsdcOrigin() throws Exception {
        Origin osdc = origin("OSDC");
        Origin other = origin("OTHER");
        ImportLog osdcLog = importLog("osdc", osdc, 'C', true, START);
        ImportLog otherLog = importLog("other", other, 'C', true, END);
        ImportLog noOriginLog = importLog("no-origin", null, 'C', true, START);
        // Each of these logs misses in one way: a millisecond before START, a millisecond after
        // END, inactive, status other than 'C', or no completion date. None may appear in either
        // result.
        importLog("before", osdc, 'C', true, new Date(START.getTime() - 1));
        importLog("after", null, 'C', true, new Date(END.getTime() + 1));
        importLog("inactive", osdc, 'C', false, START);
        importLog("pending", null, 'P', true, START);
        importLog("unfinished", osdc, 'C', true, null);

        // Both bounds are inclusive, since osdcLog completes exactly at START and otherLog exactly
        // at END. The log of the origin named OSDC goes only to the Obs query. Logs of another
        // origin or of no origin go to the Common query.
        assertEquals(set(osdcLog), set(dao.SelectObsCompletedImportsByDate(START, END)));
        assertEquals(set(otherLog, noOriginLog),
                set(dao.SelectCommonCompletedImportsByDate(START, END)));
    }
}
