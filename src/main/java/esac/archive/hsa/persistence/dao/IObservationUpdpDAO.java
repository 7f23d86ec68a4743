package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ObservationUpdp;

import java.util.List;

/**
 * Interface that abstracts the access to ObservationUpdp table.
 * 
 */
public interface IObservationUpdpDAO extends IHibernateDAO {

	/**
	 * Create an empty ObservationUpdp instance
	 * 
	 */
	public ObservationUpdp getEmptyObservationUpdp();

	/**
	 * Query ObservationUpdp by ObservationOid
	 * 
	 */
	public List<ObservationUpdp> queryObservationUpdpByObservationOid(
			int observationOid);

}
