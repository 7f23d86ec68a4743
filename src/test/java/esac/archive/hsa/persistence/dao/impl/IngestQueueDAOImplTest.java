/*
 * Checks IngestQueueDAOImpl: storing and finding a request by oid, the queries that split finished
 * requests in a date range by the origin of their import log, and the count of pending requests.
 * Requests are built over import logs from ImportLogDAOImplTest's helpers with the same START and
 * END bounds. DatabaseTestCase rolls everything back after each test.
 */
package esac.archive.hsa.persistence.dao.impl;

import static esac.archive.hsa.persistence.dao.impl.ImportLogDAOImplTest.END;
import static esac.archive.hsa.persistence.dao.impl.ImportLogDAOImplTest.START;
import static esac.archive.hsa.persistence.dao.impl.ImportLogDAOImplTest.importLog;
import static esac.archive.hsa.persistence.dao.impl.ImportLogDAOImplTest.origin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.ImportLog;
import esac.archive.hsa.persistence.model.IngestQueue;
import esac.archive.hsa.persistence.model.Origin;

import java.util.Date;

import org.junit.Test;

public class IngestQueueDAOImplTest extends DatabaseTestCase {

    private final IngestQueueDAOImpl dao = dao(new IngestQueueDAOImpl());

    /**
     * Starts from the DAO's empty instance and stores it with updateObject, which the first test
     * relies on to insert a new row as well as to update one. parallel may be null, which the
     * pending count has to handle.
     */
    private IngestQueue request(ImportLog log, char status, boolean active, Boolean parallel, Date completed) {
        IngestQueue request = dao.getEmptyIngestQueue();
        request.setImportLog(log);
        request.setStatus(status);
        request.setIsActive(active);
        request.setIsParallel(parallel);
        request.setDateIngestCompleted(completed);
        dao.updateObject(request);
        return request;
    }

    @Test
    public void savesOrUpdatesAndFindsFinishedRequestsByOid() throws Exception {
        IngestQueue request = request(importLog("a", null, 'C', true, null), 'P', true, null, null);
        assertNotNull(request.getIngestQueueOid());
        // A pending request with no completion date is stored and has an oid, yet the lookup by
        // oid gives null.
        assertNull(dao.queryByIngestQueueOID(request.getIngestQueueOid()));
        request.setStatus('C');
        request.setDateIngestCompleted(START);
        // After status 'C', a completion date and a second updateObject, the lookup returns that
        // same in-session instance.
        dao.updateObject(request);
        assertSame(request, dao.queryByIngestQueueOID(request.getIngestQueueOid()));
    }

    @Test
    public void splitsFinishedActiveCompletedRequestsInRangeByOsdcOrigin() throws Exception {
        Origin osdc = origin("OSDC");
        ImportLog osdcLog = importLog("osdc", osdc, 'C', true, START);
        ImportLog otherLog = importLog("other", origin("OTHER"), 'C', true, START);
        ImportLog noOriginLog = importLog("no-origin", null, 'C', true, START);
        IngestQueue osdcRequest = request(osdcLog, 'C', true, false, START);
        IngestQueue otherRequest = request(otherLog, 'C', true, false, END);
        IngestQueue noOriginRequest = request(noOriginLog, 'C', true, true, START);
        // These misses mirror the import-log test: a millisecond before START, a millisecond after
        // END, inactive, pending, and status 'C' with no completion date.
        request(osdcLog, 'C', true, false, new Date(START.getTime() - 1));
        request(noOriginLog, 'C', true, false, new Date(END.getTime() + 1));
        request(otherLog, 'C', false, false, START);
        request(osdcLog, 'P', true, false, START);
        IngestQueue unfinished = request(osdcLog, 'C', true, false, null);

        // osdcRequest (OSDC origin, at START) is the only one in the Obs query. otherRequest
        // completes exactly at END, so the upper bound counts. noOriginRequest has parallel true,
        // which does not keep it out of the Common query.
        assertEquals(set(osdcRequest), set(dao.SelectObsCompletedIngestsByDate(START, END)));
        assertEquals(set(otherRequest, noOriginRequest),
                set(dao.SelectCommonCompletedIngestsByDate(START, END)));
        // This query returns the requested observation ids of the logs, not requests, across all
        // origins, with ids from importLog's "obs-" prefix. The set comparison hides any repeats
        // from osdcLog having several requests.
        assertEquals(set("obs-no-origin", "obs-osdc", "obs-other"),
                set(dao.SelectActiveObsCompletedIngestsByDate(START, END)));
        // Status 'C' alone does not make a request findable by oid: with no completion date it
        // still gives null.
        assertNull(dao.queryByIngestQueueOID(unfinished.getIngestQueueOid()));
    }

    @Test
    public void pendingCountSkipsParallelRequests() throws Exception {
        // The count is taken first and compared as a difference, since rollback removes only what
        // this test adds and other pending rows may already exist.
        int pending = dao.getNumRequestPendingToIngest();
        ImportLog log = importLog("a", null, 'P', true, null);
        request(log, 'P', true, null, null);
        request(log, 'P', true, false, null);
        request(log, 'P', true, true, null);
        request(log, 'C', true, false, START);
        // Of the four new requests, only the pending ones with parallel null or false count. The
        // parallel one and the 'C' one do not, so the count rises by 2.
        assertEquals(pending + 2, dao.getNumRequestPendingToIngest());
    }
}
