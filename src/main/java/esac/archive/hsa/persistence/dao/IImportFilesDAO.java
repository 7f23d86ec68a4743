/*
 * Data-access contract for ImportFiles records, extending IHibernateDAO with one method that
 * returns an ImportFiles instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ImportFiles;

public interface IImportFilesDAO extends IHibernateDAO {

	/**
	 * Create an empty ImportFiles instance
	 *
	 */
	public ImportFiles getEmptyImportFiles();

}
