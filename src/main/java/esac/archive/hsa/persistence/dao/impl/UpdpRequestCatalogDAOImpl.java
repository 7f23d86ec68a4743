/*
 * Serves UpdpRequestCatalog entities through the AbstractHibernateDAOImpl it extends: it names
 * UpdpRequestCatalog as the persistent class and hands out blank instances for callers to fill.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUpdpRequestCatalogDAO;
import esac.archive.hsa.persistence.model.UpdpRequestCatalog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IUpdpRequestCatalogDAO
 * 
 */
public class UpdpRequestCatalogDAOImpl extends AbstractHibernateDAOImpl implements IUpdpRequestCatalogDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UpdpRequestCatalogDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UpdpRequestCatalogDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return UpdpRequestCatalog.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpRequestCatalogDAO#getEmptyUpdpRequestCatalog()
	 */
	public final UpdpRequestCatalog getEmptyUpdpRequestCatalog() {
		log.debug("Into UpdpRequestCatalogDAOImpl.getEmptyUpdpRequestCatalog()");
		// Each call returns a new, distinct object not yet tied to any session.
		return new UpdpRequestCatalog();
	}

}
