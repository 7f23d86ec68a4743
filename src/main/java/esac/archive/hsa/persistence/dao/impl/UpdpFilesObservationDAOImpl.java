/*
 * Serves UpdpFilesObservation entities through the AbstractHibernateDAOImpl it extends: it names
 * UpdpFilesObservation as the persistent class and hands out blank instances for callers to fill
 * before saving.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUpdpFilesObservationDAO;
import esac.archive.hsa.persistence.model.UpdpFilesObservation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IUpdpFilesObservationDAO
 * 
 */
public class UpdpFilesObservationDAOImpl extends AbstractHibernateDAOImpl implements IUpdpFilesObservationDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UpdpFilesObservationDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UpdpFilesObservationDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return UpdpFilesObservation.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpFilesObservationDAO#getEmptyUpdpFilesObservation()
	 */
	public final UpdpFilesObservation getEmptyUpdpFilesObservation() {
		log.debug("Into UpdpFilesObservationDAOImpl.getEmptyUpdpFilesObservation()");
		// Each call returns a new, distinct object not yet tied to any session.
		return new UpdpFilesObservation();
	}

}
