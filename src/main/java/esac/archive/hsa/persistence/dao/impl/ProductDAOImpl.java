/*
 * Looks up Product rows through Hibernate DetachedCriteria built fresh for each call and run by
 * the inherited executeCriteriaQuery, and keeps the per-track maximum-version flag consistent.
 * Each single-row lookup treats a null or empty result as not found and more than one match as an
 * error thrown as Exception. The two quality lookups walk a list of ObservationProduct links,
 * query each linked product with a file-name LIKE pattern, and keep the location of the last
 * match. queryMaxTrackVersion is the only method that writes: it clears the flag on the current
 * maximum product through the inherited update before reporting that the new product should carry
 * it.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IProductDAO;
import esac.archive.hsa.persistence.model.ObservationProduct;
import esac.archive.hsa.persistence.model.Product;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProductDAOImpl extends AbstractHibernateDAOImpl implements
        IProductDAO {

    private static Log log = LogFactory.getLog(ProductDAOImpl.class);

    public ProductDAOImpl() {
        super();
    }

    public Class<Product> getPersistentClass() {
        return Product.class;
    }

    @Override
    public final Product getEmptyProduct() {
        return new Product();
    }

    /**
     * Finds the single product whose hcssUrn equals the argument exactly. No match returns null,
     * and two or more rows with the same URN throw Exception, so a caller gets at most one
     * product.
     */
    @Override
    public final Product queryByURN(final String productURN) throws Exception {
        log.debug("Into ProductDAOImpl.queryByURN(" + productURN + ")");
        if (productURN == null) {
            throw new IllegalArgumentException(
                    "ProductDAOImpl.queryByURN (" + productURN
                            + "does not accept [null] as input");
        }
        DetachedCriteria criteria = DetachedCriteria
                .forClass(Product.class);
        criteria.add(Restrictions.eq("hcssUrn", productURN));
        List productList = executeCriteriaQuery(criteria);
        // Both a null and an empty list count as no match.
        if (productList == null || productList.size() == 0) {
            return null;
        } else if (productList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for queryByURN("
                            + productURN + ")");
        } else {
            return (Product) productList.get(0);
        }
    }

    /**
     * For each ObservationProduct in the list, queries its linked product filtered by productOid
     * and a quality file-name pattern, and returns the location of the last product that matched,
     * or null if none did. For example, with three links where only the second and third match,
     * the third one's location is returned. A single link that matches more than one row aborts
     * the whole call with Exception.
     */
    @Override
    public final String queryQualityFileLocation(
            final List obsProdList) throws Exception {
        if (obsProdList == null) {
            throw new IllegalArgumentException(
                    "ProductDAOImpl.queryQualityFileLocation ("
                            + obsProdList + ") does not accept [null] as input");
        }
        log.debug("Into ProductDAOImpl.queryQualityFileLocation("
                + obsProdList.size() + ")");

        String resultLocation = null;

        // Each element is cast to ObservationProduct, so the raw list must hold only that type,
        // and each element's getProduct() must be non-null.
        for (int i = 0; i < obsProdList.size(); i++) {
            ObservationProduct op = (ObservationProduct) obsProdList
                    .get(i);
            DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);

            // In SQL LIKE, % matches any run of characters and _ matches exactly one, so this
            // accepts names containing qualityv, then any one character, a literal dot and any one
            // character, such as qualityv1.0. It does not match quality_summaryv names, because
            // they lack the qualityv sequence.
            criteria.add(Restrictions
                    .like("hcssFileName", "%qualityv_._%"));
            // The productOid equality ties the query to this element's product, and the pattern
            // then decides whether that product counts as a quality file.
            criteria.add(Restrictions.eq("productOid", op.getProduct()
                    .getProductOid()));

            List prodList = executeCriteriaQuery(criteria);

            // A link without a matching product is only logged, and the loop moves on without
            // clearing a location found earlier.
            if (prodList == null || prodList.size() == 0) {
                log.debug("Into ProductDAOImpl.queryQualityFileLocation i: "
                        + i);

                log
                        .debug("Into ProductDAOImpl.queryQualityFileLocation op.getProduct().getProductOid(): "
                                + op.getProduct().getProductOid());

            } else if (prodList.size() > 1) {
                throw new Exception(
                        "More than 1 result found for queryQualityFileLocation("
                                + op.getProduct().getProductOid() + ")");
            } else {
                log
                        .debug("Into ProductDAOImpl.queryQualityFileLocation FOUND!! for ProductOid(): "
                                + op.getProduct().getProductOid());

                // location
                Product p = (Product) prodList.get(0);
                // Overwrites any location from an earlier element, which is why the last match
                // wins.
                resultLocation = p.getLocation();
                log.debug("Into ProductDAOImpl.queryQualityFileLocation location: " + resultLocation);
            }
        }
        // With an empty input list the loop never runs and null is returned.
        return resultLocation;
    }

    /**
     * Works like queryQualityFileLocation but matches quality summary file names. It also returns
     * the location of the last matching product, not the summary content, and null when nothing
     * matches.
     */
    @Override
    public final String queryQualitySummaryInformation(
            final List obsProdList) throws Exception {
        if (obsProdList == null) {
            throw new IllegalArgumentException(
                    "ProductDAOImpl.queryQualityFileLocation ("
                            + obsProdList + "does not accept [null] as input");
        }
        log.debug("Into ProductDAOImpl.queryQualityFileLocation("
                + obsProdList.size() + ")");

        String resultLocation = null;

        for (int i = 0; i < obsProdList.size(); i++) {
            ObservationProduct op = (ObservationProduct) obsProdList
                    .get(i);
            DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);

            // Every _ here is a single-character wildcard, including the one between quality and
            // summaryv, so a name such as quality-summaryv1.0 matches as well as
            // quality_summaryv1.0.
            criteria.add(Restrictions
                    .like("hcssFileName", "%quality_summaryv_._%"));
            criteria.add(Restrictions.eq("productOid", op.getProduct()
                    .getProductOid()));

            List prodList = executeCriteriaQuery(criteria);

            if (prodList == null || prodList.size() == 0) {
                log.debug("Into ProductDAOImpl.queryQualityFileLocation i: "
                        + i);

                log
                        .debug("Into ProductDAOImpl.queryQualityFileLocation op.getProduct().getProductOid(): "
                                + op.getProduct().getProductOid());
            } else if (prodList.size() > 1) {
                throw new Exception(
                        "More than 1 result found for queryQualityFileLocation("
                                + op.getProduct().getProductOid() + ")");
            } else {
                log
                        .debug("Into ProductDAOImpl.queryQualityFileLocation FOUND!! for ProductOid(): "
                                + op.getProduct().getProductOid());

                // location
                Product p = (Product) prodList.get(0);
                resultLocation = p.getLocation();
                log.debug("Into ProductDAOImpl.queryQualityFileLocation location: " + resultLocation);
            }
        }
        return resultLocation;
    }

    /*
    * For a given TrackId, check if the product given in the argument is the one with the maximum HCSS_Track_Version.
    * If so, the method updates the isMaxTrackVersion of the old product and returns true as an indication of isMaxTrackVersion for the given product
    * */
    @Override
    public final boolean queryMaxTrackVersion(final Product productToInsert)
            throws Exception {
        // productToInsert itself must be non-null, because its track id is read here before the
        // null check below.
        log.debug("Into ProductDAOImpl.queryMaxTrackVersion("
                + productToInsert.getHcssTrackId() + ")");
        Boolean result = false; // return value

        // Only a null track id is refused; the version values are not checked.
        if (productToInsert.getHcssTrackId() == null) {
            throw new IllegalArgumentException(
                    "ProductDAOImpl.queryMaxTrackVersion ("
                            + productToInsert.getHcssTrackId()
                            + "does not accept [null] as input");
        }
        DetachedCriteria criteria = DetachedCriteria
                .forClass(Product.class);
        // Looks for the product currently flagged as the maximum for this track id. At most one
        // such row is expected per track, and more than one is reported as an Exception.
        criteria.add(Restrictions.eq("hcssTrackId", productToInsert.getHcssTrackId()));
        criteria.add(Restrictions.eq("isMaxHcssTrackVersion", true));
        List productList = executeCriteriaQuery(criteria);
        log.debug(
                "ProductDAOImpl.queryMaxTrackVersion number of products with Track ID: " + productToInsert.getHcssTrackId() + " and isMaxTrackVersion True = [" + productList.size() + "]"
        );
        if (productList == null || productList.size() == 0) {
            result = true;  // There's not other product with this track ID --> This will be the one with the max version.
        } else if (productList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for ProductDAOImpl.queryMaxTrackVersion("
                            + productToInsert.getHcssTrackId() + ")");
        } else {
            Product productWithMaxTrackVersion = (Product) productList
                    .get(0);
            // A strictly greater version wins. If the flagged product is at version 3, a new
            // product at version 4 clears the old flag and returns true, while a new product at
            // version 3 or lower returns false and changes nothing.
            if (productToInsert.getHcssTrackVersion() > productWithMaxTrackVersion.getHcssTrackVersion()) {
                // Update flag IS_MAX_TRACK_VERSION
                log.debug("New product has the maximum Track Version for Track ID: " + productToInsert.getHcssTrackId() + ". Updating flags");
                productWithMaxTrackVersion.setIsMaxHcssTrackVersion(false);
                // The cleared flag is written back through the inherited update. This method never
                // sets the flag on productToInsert, so the caller must apply the returned value
                // when saving it.
                update(productWithMaxTrackVersion);
                result = true;
            } else {
                result = false;
            }
        }
        log.debug("END of ProductDAOImpl.queryMaxTrackVersion("
                + productToInsert.getHcssTrackId() + "), result = [" + result + "]");
        return result;
    }

    /*
    * Returns the location of the product with the given hcss filename, or null if there is none
    * */
    @Override
    public final String queryLocationByHcssFilename(final String hcss_filename) throws Exception {
        log.debug("Into ProductDAOImpl.queryLocationByHcssFilename("
                + hcss_filename + ")");


        String resultLocation = null;

        if (hcss_filename == null) {
            throw new IllegalArgumentException(
                    "ProductDAOImpl.queryLocationByHcssFilename (hcss_filename) does not accept [null] as input");
        }
        DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);

        // This is exact equality, unlike the LIKE patterns above, so the full file name must be
        // passed.
        criteria.add(Restrictions.eq("hcssFileName", hcss_filename));

        List prodList = executeCriteriaQuery(criteria);

        if (prodList == null || prodList.size() == 0) {
            log.debug("Into ProductDAOImpl.queryLocationByHcssFilename (" + hcss_filename + "): No results found.");

        } else if (prodList.size() > 1) {
            // A duplicated file name is treated as an error rather than choosing one of the
            // locations.
            throw new Exception("More than 1 result found for queryLocationByHcssFilename(" + hcss_filename + ")");
        } else {
            log.debug("Into ProductDAOImpl.queryLocationByHcssFilename FOUND!!");

            // location
            Product p = (Product) prodList.get(0);
            resultLocation = p.getLocation();
            log.debug("Into ProductDAOImpl.queryLocationByHcssFilename location: " + resultLocation);
        }

        return resultLocation;
    }
}
