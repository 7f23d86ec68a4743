/*
 * Serves ImportFiles entities through the AbstractHibernateDAOImpl it extends: it names
 * ImportFiles as the persistent class and hands out blank instances for callers to fill.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IImportFilesDAO;
import esac.archive.hsa.persistence.model.ImportFiles;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see esac.archive.hsa.persistence.dao.IImportFilesDAO
 * 
 */
public class ImportFilesDAOImpl extends AbstractHibernateDAOImpl implements IImportFilesDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ImportFilesDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ImportFilesDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// Declared final, so no subclass can point this DAO at another entity.
		return ImportFiles.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportFilesDAO#getEmptyImportFiles()
	 */
	public final ImportFiles getEmptyImportFiles() {
		log.debug("Into ImportFilesDAOImpl.getEmptyImportFiles()");
		// Each call returns a new object not yet tied to any session.
		return new ImportFiles();
	}

}
