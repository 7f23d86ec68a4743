/*
 * Data access for MetadataExpertPanels entities, built on the inherited Hibernate base DAO:
 * getPersistentClass names the mapped entity type, and getEmptyMetadataExpertPanels gives callers
 * a fresh instance to fill in before they save it.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IMetadataExpertPanelsDAO;
import esac.archive.hsa.persistence.model.MetadataExpertPanels;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IMetadataExpertPanelsDAO
 * 
 */
public class MetadataExpertPanelsDAOImpl extends AbstractHibernateDAOImpl
		implements IMetadataExpertPanelsDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(MetadataExpertPanelsDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public MetadataExpertPanelsDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// This is the entity type the inherited base DAO works on for this DAO.
		return MetadataExpertPanels.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IMetadataExpertPanelsDAO#getEmptyMetadataExpertPanels()
	 */
	public final MetadataExpertPanels getEmptyMetadataExpertPanels() {
		log.debug("Into MetadataExpertPanelsDAOImpl.getEmptyMetadataExpertPanels()");
		// Each call returns a new object that no session holds yet, so changes to it reach the
		// database only if a caller saves it.
		return new MetadataExpertPanels();
	}

}
