package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.UpdpFilesObservation;

/**
 * Interface that abstracts the access to UpdpFilesObservation table.
 * 
 */
public interface IUpdpFilesObservationDAO extends IHibernateDAO {

	/**
	 * Create an empty UpdpFilesObservation instance
	 * 
	 */
	public UpdpFilesObservation getEmptyUpdpFilesObservation();

}
