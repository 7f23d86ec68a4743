/*
 * Round-trips several record types through their DAOs: each is saved, flushed, evicted from the
 * session and loaded again by id, so a mapping error shows as a failed insert or a missing row.
 * Plain records go in empty, while records that point at an observation, a product or a processing
 * request get that parent first and are checked through the loaded association. A final read
 * through the max-track-version view checks that the flagged product appears there.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.ExtendedProductMetadata;
import esac.archive.hsa.persistence.model.MetadataExpertPanels;
import esac.archive.hsa.persistence.model.Product;
import esac.archive.hsa.persistence.model.UpdpRequest;
import esac.archive.hsa.persistence.model.UpdpRequestCatalog;
import esac.archive.hsa.persistence.model.VMaxTrackVersionProduct;

import java.io.Serializable;
import java.util.Date;

import org.junit.Test;

public class RecordDAOImplTest extends DatabaseTestCase {

    /**
     * Saves the record through its DAO and reads it back from the database.
     */
    private Object saveAndReadBack(AbstractHibernateDAOImpl dao, Object record) {
        dao.save(record);
        // The flush sends the insert now, so a mapping or constraint error fails inside this
        // helper.
        session().flush();
        Serializable id = session().getIdentifier(record);
        // Clearing the session makes the get below go to the database instead of returning the
        // cached instance; without it the read-back proves nothing.
        session().clear();
        // getPersistentClass supplies the entity class, so one helper serves every DAO.
        Object read = session().get(dao.getPersistentClass(), id);
        assertNotNull(read);
        return read;
    }

    @Test
    public void storesRecordsAndReadsThemBack() {
        AccessLogDAOImpl accessLogDAO = dao(new AccessLogDAOImpl());
        saveAndReadBack(accessLogDAO, accessLogDAO.getEmptyAccessLog());
        QueryLogDAOImpl queryLogDAO = dao(new QueryLogDAOImpl());
        saveAndReadBack(queryLogDAO, queryLogDAO.getEmptyQueryLog());
        ImportFilesDAOImpl importFilesDAO = dao(new ImportFilesDAOImpl());
        saveAndReadBack(importFilesDAO, importFilesDAO.getEmptyImportFiles());
        UpdpFilesObservationDAOImpl filesObservationDAO = dao(new UpdpFilesObservationDAOImpl());
        saveAndReadBack(filesObservationDAO, filesObservationDAO.getEmptyUpdpFilesObservation());

        MetadataExpertPanelsDAOImpl panelsDAO = dao(new MetadataExpertPanelsDAOImpl());
        MetadataExpertPanels panels = panelsDAO.getEmptyMetadataExpertPanels();
        panels.setObservation(observation("1342000081", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date()));
        MetadataExpertPanels readPanels = (MetadataExpertPanels) saveAndReadBack(panelsDAO, panels);
        assertEquals("1342000081", readPanels.getObservation().getObservationId());

        Product product = new Product();
        product.setHcssUrn("urn:max");
        product.setIsMaxHcssTrackVersion(true);
        // The product is saved directly through the session with just a URN and the max-track
        // flag; the same product is read through the view at the end.
        session().save(product);
        ExtendedProductMetadataDAOImpl metadataDAO = dao(new ExtendedProductMetadataDAOImpl());
        ExtendedProductMetadata metadata = metadataDAO.getEmptyExtendedProductMetadata();
        metadata.setProduct(product);
        ExtendedProductMetadata readMetadata = (ExtendedProductMetadata) saveAndReadBack(metadataDAO, metadata);
        assertEquals("urn:max", readMetadata.getProduct().getHcssUrn());

        // The request is saved first so the catalog row can refer to it; the read-back then
        // follows the association to its XML file name.
        UpdpRequest request = new UpdpRequest("jdoe", new Date(), "M51", 'C', "m51.xml");
        session().save(request);
        UpdpRequestCatalogDAOImpl catalogDAO = dao(new UpdpRequestCatalogDAOImpl());
        UpdpRequestCatalog catalog = catalogDAO.getEmptyUpdpRequestCatalog();
        catalog.setUpdpRequest(request);
        catalog.setUpdpRequestCatalogFilename("m51.cat");
        catalog.setVizierCode("J/A+A/1");
        UpdpRequestCatalog readCatalog = (UpdpRequestCatalog) saveAndReadBack(catalogDAO, catalog);
        assertEquals("m51.xml", readCatalog.getUpdpRequest().getUpdpRequestXmlFile());

        // The view holds the products that carry the max track version flag.
        VMaxTrackVersionProduct max = session().get(VMaxTrackVersionProduct.class, product.getProductOid());
        assertEquals("urn:max", max.getHcssUrn());
    }
}
