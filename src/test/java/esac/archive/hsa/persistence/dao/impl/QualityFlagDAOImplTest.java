/*
 * Saves two quality flags on one observation and none on another, then checks that
 * getQualityFlagsList, keyed by observation oid, returns both flags for the first and null rather
 * than an empty list for the second.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.QualityFlag;

import java.util.Date;

import org.junit.Test;

public class QualityFlagDAOImplTest extends DatabaseTestCase {

    @Test
    public void listsTheFlagsOfAnObservationAndNullWithoutAny() {
        QualityFlagDAOImpl dao = dao(new QualityFlagDAOImpl());
        Observation flagged = observation("1342000051", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date());
        Observation clean = observation("1342000052", 1, instrument("SPIRE"), observingMode("SpirePhoto"), new Date());
        // Two flags on the same observation show that the lookup returns every flag, not just one.
        for (int i = 0; i < 2; i++) {
            QualityFlag flag = dao.getEmptyQualityFlag();
            flag.setObservation(flagged);
            dao.save(flag);
        }
        assertEquals(2, dao.getQualityFlagsList(flagged.getObservationOid()).size());
        assertNull(dao.getQualityFlagsList(clean.getObservationOid()));
    }
}
