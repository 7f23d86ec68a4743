/*
 * Saves processing requests with their files and catalogs added to the request's own collections,
 * links one request to an observation, and reads them back after clearing the session. It checks
 * that the active request is found by keyword and version and an inactive version is not. It also
 * checks that observation links are listed by oid, and that a second active request with the same
 * keyword and version makes the lookup throw.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservationUpdp;
import esac.archive.hsa.persistence.model.UpdpFiles;
import esac.archive.hsa.persistence.model.UpdpRequest;
import esac.archive.hsa.persistence.model.UpdpRequestCatalog;

import java.util.Date;

import org.junit.Test;

public class UpdpDAOImplTest extends DatabaseTestCase {

    private final UpdpRequestDAOImpl dao = dao(new UpdpRequestDAOImpl());

    /**
     * Builds an unsaved request with fixed author, keyword and status; callers choose the XML
     * file, version and active flag and save it themselves.
     */
    private UpdpRequest request(String xmlFile, int version, boolean active) {
        UpdpRequest request = dao.getEmptyUpdpRequest();
        request.setAuthor("jdoe");
        request.setDateIngestRequested(new Date());
        request.setKeyword("M51-maps");
        request.setStatusId('C');
        request.setUpdpRequestXmlFile(xmlFile);
        request.setVersionNumber(version);
        request.setIsActiveVersion(active);
        return request;
    }

    @Test
    public void savesRequestsWithTheirFilesAndCatalogsAndLinksObservations() throws Exception {
        UpdpRequest inactive = request("m51-v1.xml", 1, false);
        dao.save(inactive);
        UpdpRequest request = request("m51-v2.xml", 2, true);
        UpdpFiles file = dao(new UpdpFilesDAOImpl()).getEmptyUpdpFiles();
        file.setUpdpRequest(request);
        // File and catalog are set on both sides of each association and only the request is
        // saved, so the reads below expect them stored along with it.
        request.getUpdpFileses().add(file);
        UpdpRequestCatalog catalog = dao(new UpdpRequestCatalogDAOImpl()).getEmptyUpdpRequestCatalog();
        catalog.setUpdpRequest(request);
        catalog.setUpdpRequestCatalogFilename("m51.cat");
        catalog.setVizierCode("J/A+A/1");
        request.getUpdpRequestCatalogs().add(catalog);
        dao.save(request);
        Observation observation = observation("1342000071", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date());
        ObservationUpdpDAOImpl linkDAO = dao(new ObservationUpdpDAOImpl());
        linkDAO.save(new ObservationUpdp(observation, request));
        session().flush();
        // After the clear, the lookups below load fresh instances from the database.
        session().clear();

        UpdpRequest found = dao.getActiveUpdpWithKeywordAndVersion("M51-maps", 2);
        assertEquals(request.getUpdpRequestOid(), found.getUpdpRequestOid());
        assertEquals(1, found.getUpdpFileses().size());
        assertEquals("J/A+A/1", found.getUpdpRequestCatalogs().iterator().next().getVizierCode());
        // The found request and the link's request are one instance because both were loaded into
        // the same session after the clear.
        assertSame(found, linkDAO.queryObservationUpdpByObservationOid(observation.getObservationOid()).get(0).getUpdpRequest());

        assertNull(dao.getActiveUpdpWithKeywordAndVersion("M51-maps", 1));
        assertTrue(linkDAO.queryObservationUpdpByObservationOid(-1).isEmpty());
        // An oid of -1 gives an empty list, but 0 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> linkDAO.queryObservationUpdpByObservationOid(0));
        dao.save(request("m51-v2-again.xml", 2, true));
        assertThrows(Exception.class, () -> dao.getActiveUpdpWithKeywordAndVersion("M51-maps", 2));
    }
}
