/*
 * Exercises the product DAO together with the observation-product links. Products are saved
 * through a helper, linked to an observation, and then found by URN, by file name, and as the
 * quality and quality summary files among an observation's links. One test follows the
 * max-track-version flag as candidates of rising version are checked. Another pins the edge cases:
 * null arguments throw IllegalArgumentException, duplicate matches throw, and no match gives null.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservationProduct;
import esac.archive.hsa.persistence.model.Product;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ProductDAOImplTest extends DatabaseTestCase {

    private final ProductDAOImpl dao = dao(new ProductDAOImpl());
    private final ObservationProductDAOImpl observationProductDAO = dao(new ObservationProductDAOImpl());

    /**
     * Builds and saves a product whose location is "/archive/" plus the file name, so a lookup by
     * file name can be checked against a known path; trackId may be null for products outside
     * track versioning.
     */
    private Product product(String urn, String fileName, String trackId, long trackVersion, boolean max) {
        Product product = dao.getEmptyProduct();
        product.setHcssUrn(urn);
        product.setHcssFileName(fileName);
        product.setLocation("/archive/" + fileName);
        product.setHcssTrackId(trackId);
        product.setHcssTrackVersion(trackVersion);
        product.setIsMaxHcssTrackVersion(max);
        dao.save(product);
        return product;
    }

    @Test
    public void findsProductsAndTheQualityFilesOfAnObservation() throws Exception {
        Observation observation = observation("1342000031", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date());
        Product image = product("urn:image", "image-1342000031.fits", null, 1, true);
        Product quality = product("urn:quality", "qualityv1.2_1342000031.xml", null, 1, true);
        Product summary = product("urn:summary", "quality_summaryv1.0_1342000031.xml", null, 1, true);
        for (Product p : new Product[] { image, quality, summary }) {
            // The three links share the same path string and differ only in their product, so the
            // quality lookups must tell qualityv1.2_1342000031.xml from
            // quality_summaryv1.0_1342000031.xml by the product alone.
            observationProductDAO.save(new ObservationProduct(p, observation, "path"));
        }

        // assertSame requires the very instance saved in this session, not an equal copy.
        assertSame(image, dao.queryByURN("urn:image"));
        assertEquals("/archive/image-1342000031.fits", dao.queryLocationByHcssFilename("image-1342000031.fits"));
        List<ObservationProduct> links = observationProductDAO.queryObservationProductByObservation(observation);
        assertEquals(3, links.size());
        assertEquals("/archive/qualityv1.2_1342000031.xml", dao.queryQualityFileLocation(links));
        assertEquals("/archive/quality_summaryv1.0_1342000031.xml", dao.queryQualitySummaryInformation(links));
    }

    @Test
    public void maxTrackVersionFlagMovesOnlyToAStrictlyHigherVersion() throws Exception {
        Product candidate = new Product();
        candidate.setHcssTrackId("track-1");
        candidate.setHcssTrackVersion(1L);
        // With nothing yet stored on track-1, version 1 counts as the maximum.
        assertTrue(dao.queryMaxTrackVersion(candidate));

        Product stored = product("urn:t2", "t2.fits", "track-1", 2, true);
        candidate.setHcssTrackVersion(2L);
        // An equal version 2 is not strictly higher, so the answer is false and the stored product
        // keeps its flag.
        assertFalse(dao.queryMaxTrackVersion(candidate));
        assertTrue(stored.getIsMaxHcssTrackVersion());
        candidate.setHcssTrackVersion(3L);
        // Version 3 beats the stored 2, so the answer is true, and the flag on the stored instance
        // itself is cleared.
        assertTrue(dao.queryMaxTrackVersion(candidate));
        assertFalse(stored.getIsMaxHcssTrackVersion());
    }

    @Test
    public void lookupsRejectNullThrowOnDuplicatesAndGiveNullWhenNothingMatches() throws Exception {
        product("urn:twice", "twice.fits", null, 1, true);
        product("urn:twice", "twice.fits", null, 1, true);
        // Two products share URN and file name, so the single-result lookups cannot choose one and
        // throw; any exception type is accepted.
        assertThrows(Exception.class, () -> dao.queryByURN("urn:twice"));
        assertThrows(Exception.class, () -> dao.queryLocationByHcssFilename("twice.fits"));
        assertThrows(IllegalArgumentException.class, () -> dao.queryByURN(null));
        assertThrows(IllegalArgumentException.class, () -> dao.queryLocationByHcssFilename(null));
        assertThrows(IllegalArgumentException.class, () -> dao.queryQualityFileLocation(null));
        // A product with no track id set is refused like a null argument.
        assertThrows(IllegalArgumentException.class, () -> dao.queryMaxTrackVersion(new Product()));
        assertNull(dao.queryByURN("urn:none"));
        assertNull(dao.queryLocationByHcssFilename("none.fits"));
        Observation bare = observation("1342000032", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date());
        // An observation with no linked products gives null, not an empty list.
        assertNull(observationProductDAO.queryObservationProductByObservation(bare));
    }
}
