/*
 * Serves UpdpFiles entities through the AbstractHibernateDAOImpl it extends: it names UpdpFiles as
 * the persistent class and hands out blank instances for callers to fill.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IUpdpFilesDAO;
import esac.archive.hsa.persistence.model.UpdpFiles;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IUpdpFilesDAO
 * 
 */
public class UpdpFilesDAOImpl extends AbstractHibernateDAOImpl implements IUpdpFilesDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(UpdpFilesDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public UpdpFilesDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return UpdpFiles.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IUpdpFilesDAO#getEmptyUpdpFiles()
	 */
	public final UpdpFiles getEmptyUpdpFiles() {
		log.debug("Into UpdpFilesDAOImpl.getEmptyUpdpFiles()");
		// Each call returns a new object not yet tied to any session.
		return new UpdpFiles();
	}

}
