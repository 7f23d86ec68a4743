package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Product;

import java.util.List;

/**
 * Interface that abstract the access to Product table.
 * 
 */
public interface IProductDAO extends IHibernateDAO {

	/**
	 * Create an empty Products instance.
	 * 
	 */
	public Product getEmptyProduct();

	/**
	 * Query Product by URN.
	 * 
	 */
	public Product queryByURN(String urn) throws Exception;

	/**
	 * Query the complete location of the quality file.
	 * 
	 */
	public String queryQualityFileLocation(List obsOid)
			throws Exception;

	/**
	 * Query the quality information for an observation.
	 * 
	 */
	public String queryQualitySummaryInformation(List obsOid)
			throws Exception;

	/**
	 * Returns whether the entity has the highest trackversion
	 * 
	 */
	public boolean queryMaxTrackVersion(Product product) throws Exception;

	/**
	 * Looks up a product location by its HCSS filename. Like the other queries here it may throw,
	 * and it returns the location as a plain String.
	 */
	public String queryLocationByHcssFilename(String hcssFilename)
			throws Exception;

}
