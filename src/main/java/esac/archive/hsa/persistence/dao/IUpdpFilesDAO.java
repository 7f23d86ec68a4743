package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.UpdpFiles;

/**
 * Interface that abstracts the access to UpdpFiles table.
 * 
 */
public interface IUpdpFilesDAO extends IHibernateDAO {

	/**
	 * Create an empty UpdpFiles instance
	 * 
	 */
	public UpdpFiles getEmptyUpdpFiles();

}
