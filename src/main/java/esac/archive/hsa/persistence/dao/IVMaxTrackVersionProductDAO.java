/*
 * Data-access contract for VMaxTrackVersionProduct records, extending IHibernateDAO with one
 * method that returns a VMaxTrackVersionProduct instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.VMaxTrackVersionProduct;

public interface IVMaxTrackVersionProductDAO extends IHibernateDAO {

	/**
	 * Create an empty VMaxTrackVersionProduct instance
	 *
	 */
	public VMaxTrackVersionProduct getEmptyVMaxTrackVersionProduct();

}
