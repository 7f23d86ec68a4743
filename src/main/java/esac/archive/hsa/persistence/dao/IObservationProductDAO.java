/*
 * Data-access contract for ObservationProduct records, extending IHibernateDAO with a method that
 * returns an instance and a lookup listing the products for an Observation.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.ObservationProduct;

import java.util.List;

/**
 * The lookup takes the Observation object itself, not its oid, and declares a checked Exception
 * that callers must handle.
 */
public interface IObservationProductDAO extends IHibernateDAO {

	/**
	 * Create an empty ObservationProduct instance
	 *
	 */
	public ObservationProduct getEmptyObservationProduct();

	/**
	 * Query ObservationProduct by Observation
	 *
	 */
	public List<ObservationProduct> queryObservationProductByObservation(
			Observation observation) throws Exception;

}
