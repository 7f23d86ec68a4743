/*
 * Checks ObservationDAOImpl: deactivating earlier versions of an observation by id, or by id and
 * instrument; the active and total counts; updating propEnd from a transfer object; null and
 * no-match handling of lookups; and the od numbers of ObservationContext files ingested in a date
 * range. Observations come from DatabaseTestCase's helper, which stores them as active versions.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.common.model.transferobjects.ArchivedObservationTO;
import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.ImportLog;
import esac.archive.hsa.persistence.model.IngestQueue;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservingMode;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ObservationDAOImplTest extends DatabaseTestCase {

    private final ObservationDAOImpl dao = dao(new ObservationDAOImpl());

    @Test
    public void storesVersionsAndMarksEarlierOnesInactive() throws Exception {
        Instrument pacs = instrument("PACS");
        ObservingMode mode = observingMode("PacsPhoto");
        // Counts are read first and compared as differences, since the table may already hold rows
        // that this transaction did not add.
        int active = dao.SelectCountActiveObservations();
        int all = dao.SelectCountAllObservations();
        Observation first = observation("1342000021", 1, pacs, mode, new Date());

        // Called before version 2 exists, it deactivates the only row with this id and returns 1
        // for it.
        assertEquals(1, dao.updatePreviousVersionsToInactive("1342000021"));
        Observation second = observation("1342000021", 2, pacs, mode, new Date());
        // The update reaches the in-session first object, so its flag reads false without a
        // refresh.
        assertFalse(first.isIsActiveVersion());
        // Both versions stay in the table, and the lookup by id returns them whether active or
        // not.
        assertEquals(2, dao.queryObservationByObservationId("1342000021").size());
        assertSame(second, dao.queryObservationByObservationOid(second.getObservationOid()));
        // The active count rises by 1 and the total by 2, because first is now inactive and second
        // is active.
        assertEquals(active + 1, dao.SelectCountActiveObservations());
        assertEquals(all + 2, dao.SelectCountAllObservations());

        // Only the versions of the same instrument are touched.
        Observation other = observation("1342000021", 3, instrument("SPIRE"), mode, new Date());
        Observation third = dao.getEmptyObservation();
        third.setObservationId("1342000021");
        third.setInstrument(pacs);
        // third is never saved; only its id and instrument are read. The result 2 counts both PACS
        // rows with this id, including first, which is already inactive, while the SPIRE row stays
        // active.
        assertEquals(2, dao.updatePreviousVersionsToInactiveWithIDandINST(third));
        assertFalse(second.isIsActiveVersion());
        assertTrue(other.isIsActiveVersion());
    }

    @Test
    public void updatesPropEndByOid() throws Exception {
        Observation observation = observation("1342000022", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date(0));
        // The flush writes the insert, so an update that goes by oid finds the row in the table.
        session().flush();
        ArchivedObservationTO to = new ArchivedObservationTO();
        to.setObservationOid(observation.getObservationOid());
        to.setPropEnd(new Date(86400000L));
        dao.updatePropEndByOID(to, false);
        // refresh rereads the row, so the check sees what reached the table rather than the
        // in-session value. 86400000 ms is one day after the epoch, where propEnd started.
        session().refresh(observation);
        assertEquals(86400000L, observation.getPropEnd().getTime());
    }

    @Test
    public void lookupsRejectNullAndGiveNullWhenNothingMatches() throws Exception {
        // An unknown id gives null rather than an empty list. An unknown oid gives null, and
        // deactivating an unknown id changes nothing and returns 0.
        assertNull(dao.queryObservationByObservationId("none"));
        assertNull(dao.queryObservationByObservationOid(-1));
        assertEquals(0, dao.updatePreviousVersionsToInactive("none"));
        // Null arguments are rejected with IllegalArgumentException, including an Observation
        // whose id and instrument were never set.
        assertThrows(IllegalArgumentException.class, () -> dao.queryObservationByObservationId(null));
        assertThrows(IllegalArgumentException.class, () -> dao.queryObservationByObservationOid(null));
        assertThrows(IllegalArgumentException.class,
                () -> dao.updatePreviousVersionsToInactiveWithIDandINST(new Observation()));
    }

    @Test
    public void selectsDistinctOdsOfObservationContextsIngestedInRange() throws Exception {
        Instrument pacs = instrument("PACS");
        ObservingMode mode = observingMode("PacsPhoto");
        // start and end are 600250 ms apart, so end carries 250 ms of fraction.
        Date start = new Date(1700000000000L);
        // The end bound has milliseconds, and a completion at that very instant is in range.
        Date end = new Date(1700000600250L);
        // 501 at start and 502 exactly at end are in range. 503 is in range but its file is not an
        // ObservationContext file. 504 completes one second after end.
        ingest("1342000023", "ObservationContext-1342000023.xml", start, pacs, mode, 501L);
        ingest("1342000024", "ObservationContext-1342000024.xml", end, pacs, mode, 502L);
        ingest("1342000025", "Other-1342000025.xml", start, pacs, mode, 503L);
        ingest("1342000026", "ObservationContext-1342000026.xml", new Date(end.getTime() + 1000), pacs, mode, 504L);
        List<Long> ods = dao.SelectDistinctOdsIngestedByDate(start, end);
        // containsAll and contains are used rather than equality, because rows already in the
        // table may also fall in the range.
        assertTrue(ods.containsAll(Arrays.asList(501L, 502L)));
        assertFalse(ods.contains(503L));
        assertFalse(ods.contains(504L));
    }

    /**
     * Stores what one ingest leaves: an import log with the observation id and file name, an
     * ingest queue entry with the completion date, and an active version 1 observation with the od
     * number.
     */
    private void ingest(String observationId, String file, Date completed, Instrument instrument,
            ObservingMode mode, long od) {
        ImportLog log = new ImportLog();
        log.setReqObsId(observationId);
        log.setReqFilename(file);
        session().save(log);
        IngestQueue queue = new IngestQueue();
        queue.setImportLog(log);
        queue.setDateIngestCompleted(completed);
        session().save(queue);
        observation(observationId, 1, instrument, mode, new Date()).setOdNumber(od);
    }
}
