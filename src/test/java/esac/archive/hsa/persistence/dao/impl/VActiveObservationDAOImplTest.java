/*
 * Checks the active observation view DAO. Of several versions stored under one observation id,
 * only those not marked inactive are found, and the instrument narrows the search when an id has
 * two active rows. isParallelObservation is false for the id with one active row and true for the
 * id with active rows on PACS and SPIRE. A second active SPIRE row makes the instrument lookup
 * throw.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservingMode;

import java.util.Date;

import org.junit.Test;

public class VActiveObservationDAOImplTest extends DatabaseTestCase {

    private final VActiveObservationDAOImpl dao = dao(new VActiveObservationDAOImpl());

    @Test
    public void findsActiveObservationsAndTellsParallelOnes() throws Exception {
        Instrument pacs = instrument("PACS");
        Instrument spire = instrument("SPIRE");
        ObservingMode mode = observingMode("Parallel");
        // Marking version 1 inactive leaves version 2 as the only active row for this id.
        observation("1342000061", 1, pacs, mode, new Date()).setIsActiveVersion(false);
        Observation single = observation("1342000061", 2, pacs, mode, new Date());
        observation("1342000062", 1, pacs, mode, new Date());
        Observation parallelSpire = observation("1342000062", 2, spire, mode, new Date());

        assertEquals(single.getObservationOid(), dao.queryVActiveObservationByObservationId("1342000061").getObservationOid());
        assertEquals(parallelSpire.getObservationOid(),
                dao.queryVActiveObservationByObservationIdAndInstrument("1342000062", "SPIRE").getObservationOid());
        // This id has two active rows, so only the returned id is checked, not which row came
        // back.
        assertEquals("1342000062", dao.queryVActiveObservationByObservationId("1342000062").getObservationId());
        assertFalse(dao.isParallelObservation("1342000061"));
        assertTrue(dao.isParallelObservation("1342000062"));

        assertNull(dao.queryVActiveObservationByObservationId("none"));
        assertNull(dao.queryVActiveObservationByObservationIdAndInstrument("1342000061", "SPIRE"));
        // Version 3 gives the id two SPIRE rows next to the PACS one, too many for a single
        // result.
        observation("1342000062", 3, spire, mode, new Date());
        assertThrows(Exception.class, () -> dao.queryVActiveObservationByObservationIdAndInstrument("1342000062", "SPIRE"));
    }
}
