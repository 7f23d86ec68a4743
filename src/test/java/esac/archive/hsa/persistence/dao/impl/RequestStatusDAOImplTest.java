/*
 * Saves two on-demand request statuses for one user and one data retrieval log. It then checks
 * lookups by request id, by user name through a UserTO, and by the log's numeric request id. When
 * nothing matches, each of these lookups gives null, and the user lookup gives null rather than an
 * empty list.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.DataRetrievalLog;
import esac.archive.hsa.persistence.model.OnDemandRequestStatus;

import org.junit.Test;

public class RequestStatusDAOImplTest extends DatabaseTestCase {

    @Test
    public void findsOnDemandRequestsByIdAndUserAndRetrievalLogsById() {
        OnDemandRequestStatusDAOImpl onDemandDAO = dao(new OnDemandRequestStatusDAOImpl());
        OnDemandRequestStatus first = null;
        for (String reqId : new String[] { "req-1", "req-2" }) {
            OnDemandRequestStatus status = onDemandDAO.getEmptyOnDemandRequestStatus();
            status.setReqId(reqId);
            status.setUsername("jdoe");
            onDemandDAO.save(status);
            // Keeps the first saved status, the one for req-1, so the lookup's result can be
            // compared by identity.
            first = first == null ? status : first;
        }
        DataRetrievalLogDAOImpl retrievalLogDAO = dao(new DataRetrievalLogDAOImpl());
        DataRetrievalLog log = retrievalLogDAO.getEmptyDataRetrievalLog();
        log.setReqId(4711);
        retrievalLogDAO.save(log);

        assertSame(first, onDemandDAO.queryOnDemandRequestStatusByReqId("req-1"));
        UserTO user = new UserTO();
        user.setUserName("jdoe");
        assertEquals(2, onDemandDAO.queryODRequestStatusByUserName(user).size());
        assertSame(log, retrievalLogDAO.queryDataRetrievalLogByReqId(4711));

        user.setUserName("nobody");
        assertNull(onDemandDAO.queryODRequestStatusByUserName(user));
        assertNull(onDemandDAO.queryOnDemandRequestStatusByReqId("none"));
        // -1 serves as a request id that no saved log carries.
        assertNull(retrievalLogDAO.queryDataRetrievalLogByReqId(-1));
    }
}
