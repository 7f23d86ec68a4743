/*
 * Serves ExtendedProductMetadata entities through the AbstractHibernateDAOImpl it extends: it
 * names ExtendedProductMetadata as the persistent class and hands out blank instances for callers
 * to fill before saving.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IExtendedProductMetadataDAO;
import esac.archive.hsa.persistence.model.ExtendedProductMetadata;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IExtendedProductMetadataDAO
 * 
 */
public class ExtendedProductMetadataDAOImpl extends AbstractHibernateDAOImpl implements IExtendedProductMetadataDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ExtendedProductMetadataDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ExtendedProductMetadataDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return ExtendedProductMetadata.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IExtendedProductMetadataDAO#getEmptyExtendedProductMetadata()
	 */
	public final ExtendedProductMetadata getEmptyExtendedProductMetadata() {
		log.debug("Into ExtendedProductMetadataDAOImpl.getEmptyExtendedProductMetadata()");
		// Each call returns a new, distinct object not yet tied to any session; nothing is stored
		// until it is saved.
		return new ExtendedProductMetadata();
	}

}
