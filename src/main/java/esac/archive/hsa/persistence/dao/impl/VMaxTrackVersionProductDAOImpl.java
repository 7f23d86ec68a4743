/*
 * Binds the VMaxTrackVersionProduct entity to the inherited Hibernate DAO base class and adds a
 * factory for blank instances. It keeps no state apart from the shared static logger, and declares
 * no queries of its own.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IVMaxTrackVersionProductDAO;
import esac.archive.hsa.persistence.model.VMaxTrackVersionProduct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IVMaxTrackVersionProductDAO
 * 
 */
public class VMaxTrackVersionProductDAOImpl extends AbstractHibernateDAOImpl implements IVMaxTrackVersionProductDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(VMaxTrackVersionProductDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public VMaxTrackVersionProductDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Reports VMaxTrackVersionProduct as this DAO's persistent class through the base class
		// hook, so the hook and this DAO's interface refer to the same entity.
		return VMaxTrackVersionProduct.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IVMaxTrackVersionProductDAO#getEmptyVMaxTrackVersionProduct()
	 */
	public final VMaxTrackVersionProduct getEmptyVMaxTrackVersionProduct() {
		log.debug("Into VMaxTrackVersionProductDAOImpl.getEmptyVMaxTrackVersionProduct()");
		// Builds a fresh instance with the no-argument constructor on each call; nothing is read
		// from or written to the database here.
		return new VMaxTrackVersionProduct();
	}

}
