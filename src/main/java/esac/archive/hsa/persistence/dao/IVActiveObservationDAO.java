package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.VActiveObservation;

/**
 * DAO for VActiveObservation. Lookups return a single entry by observationId, optionally narrowed
 * by instrument, and isParallelObservation reports whether an observationId is parallel. All of
 * these may throw.
 */
public interface IVActiveObservationDAO extends IHibernateDAO {

	/**
	 * Create an empty VActiveObservation instance
	 *
	 */
	public VActiveObservation getEmptyVActiveObservation();

	/**
	 * Query VActiveObservation by ObservationId
	 *
	 */
	public VActiveObservation queryVActiveObservationByObservationId(
			String observationId) throws Exception;

	/**
	 * Query VActiveObservation by ObservationId and Instrument
	 *
	 */
	public VActiveObservation queryVActiveObservationByObservationIdAndInstrument(
			String observationId, String instrument) throws Exception;

	/**
	 * Check whether an ObservationId is a Parallel Observation
	 *
	 */
	public boolean isParallelObservation(String observationId) throws Exception;

}
