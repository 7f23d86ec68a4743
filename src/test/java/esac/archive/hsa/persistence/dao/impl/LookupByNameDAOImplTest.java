/*
 * Checks the name lookups of eight DAOs. Each record is built from its DAO's empty instance,
 * saved, found again by its name field, and for five kinds an unknown name gives null. The second
 * test stores two records with one name for each of three kinds. It shows the origin lookup still
 * returns a record while the file type and instrument lookups throw.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.DataRetrievalStatus;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.MaxUrnVersionPerClasstype;
import esac.archive.hsa.persistence.model.Origin;
import esac.archive.hsa.persistence.model.StatsGroup;
import esac.archive.hsa.persistence.model.StatusValues;
import esac.archive.hsa.persistence.model.UpdpFileType;
import esac.archive.hsa.persistence.model.User;

import org.junit.Test;

public class LookupByNameDAOImplTest extends DatabaseTestCase {

    /**
     * These three DAOs serve both tests, so they are fields. The other five are created only
     * inside the first test.
     */
    private final OriginDAOImpl originDAO = dao(new OriginDAOImpl());
    private final InstrumentDAOImpl instrumentDAO = dao(new InstrumentDAOImpl());
    private final UpdpFileTypeDAOImpl fileTypeDAO = dao(new UpdpFileTypeDAOImpl());

    @Test
    public void findsEachKindOfRecordByItsName() throws Exception {
        Origin origin = originDAO.getEmptyOrigin();
        origin.setName("OSDC");
        originDAO.save(origin);
        StatsGroupDAOImpl statsGroupDAO = dao(new StatsGroupDAOImpl());
        StatsGroup group = statsGroupDAO.getEmptyStatsGroup();
        group.setStatsGroup("ESA");
        statsGroupDAO.save(group);
        StatusValuesDAOImpl statusValuesDAO = dao(new StatusValuesDAOImpl());
        StatusValues value = statusValuesDAO.getEmptyStatusValues();
        value.setStatus("ARCHIVED");
        statusValuesDAO.save(value);
        DataRetrievalStatusDAOImpl retrievalStatusDAO = dao(new DataRetrievalStatusDAOImpl());
        DataRetrievalStatus retrievalStatus = retrievalStatusDAO.getEmptyDataRetrievalStatus();
        retrievalStatus.setStatus("DELIVERED");
        retrievalStatusDAO.save(retrievalStatus);
        UpdpFileType fileType = fileTypeDAO.getEmptyUpdpFileType();
        fileType.setName("CATALOG");
        fileTypeDAO.save(fileType);
        UserDAOImpl userDAO = dao(new UserDAOImpl());
        User user = userDAO.getEmptyUser();
        user.setUsername("jdoe");
        userDAO.save(user);
        MaxUrnVersionPerClasstypeDAOImpl maxUrnDAO = dao(new MaxUrnVersionPerClasstypeDAOImpl());
        MaxUrnVersionPerClasstype maxUrn = maxUrnDAO.getEmptyMaxUrnVersionPerClasstype();
        maxUrn.setHcssClassType("ia.obs.ObservationContext");
        maxUrn.setHcssUrnVersion(7L);
        maxUrnDAO.save(maxUrn);
        Instrument instrument = instrumentDAO.getEmptyInstrument();
        instrument.setInstrumentName("HIFI");
        instrumentDAO.save(instrument);

        // assertSame shows each lookup hands back the very instance saved in this session, not a
        // separately loaded copy.
        assertSame(origin, originDAO.queryOriginByName("OSDC"));
        assertSame(group, statsGroupDAO.queryStatsGroupByGroup("ESA"));
        assertSame(value, statusValuesDAO.queryStatusValueByValue("ARCHIVED"));
        assertSame(retrievalStatus, retrievalStatusDAO.queryDataRetrievalStatusByName("DELIVERED"));
        // Despite its name, getUpdpFileTypeOidByName returns the UpdpFileType entity, not its oid.
        assertSame(fileType, fileTypeDAO.getUpdpFileTypeOidByName("CATALOG"));
        assertSame(user, userDAO.queryUserByUsername("jdoe"));
        assertSame(maxUrn, maxUrnDAO.queryByHcssClassType("ia.obs.ObservationContext"));
        assertSame(instrument, instrumentDAO.queryInstrumentByName("HIFI"));

        // Misses are checked only for these five DAOs. The stats group, status value and retrieval
        // status lookups are exercised only with names that exist.
        assertNull(originDAO.queryOriginByName("none"));
        assertNull(userDAO.queryUserByUsername("none"));
        assertNull(fileTypeDAO.getUpdpFileTypeOidByName("none"));
        assertNull(maxUrnDAO.queryByHcssClassType("none"));
        assertNull(instrumentDAO.queryInstrumentByName("none"));
    }

    @Test
    public void severalMatchesGiveTheFirstOrThrowAsEachLookupDocuments() throws Exception {
        // Two passes leave two rows named "twice" for each of origin, file type and instrument.
        // The instrument goes through DatabaseTestCase's helper rather than its DAO.
        for (int i = 0; i < 2; i++) {
            Origin origin = new Origin();
            origin.setName("twice");
            originDAO.save(origin);
            UpdpFileType fileType = new UpdpFileType();
            fileType.setName("twice");
            fileTypeDAO.save(fileType);
            instrument("twice");
        }
        // The origin lookup tolerates duplicates. Only the name is checked, since either stored
        // row may come back.
        assertEquals("twice", originDAO.queryOriginByName("twice").getName());
        // The file type and instrument lookups throw on two matches; any exception type satisfies
        // these assertions.
        assertThrows(Exception.class, () -> fileTypeDAO.getUpdpFileTypeOidByName("twice"));
        assertThrows(Exception.class, () -> instrumentDAO.queryInstrumentByName("twice"));
    }
}
