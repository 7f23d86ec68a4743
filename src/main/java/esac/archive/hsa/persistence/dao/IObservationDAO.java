package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.common.model.transferobjects.ArchivedObservationTO;
import esac.archive.hsa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

/**
 * Interface that abstract the access to Observation table.
 * 
 */
public interface IObservationDAO extends IHibernateDAO {

	/**
	 * Create an empty Observation instance.
	 * 
	 */
	public Observation getEmptyObservation();

	/**
	 * Query Observation by ObservationId.
	 * 
	 */
	public List<Observation> queryObservationByObservationId(
			String observationId) throws Exception;

	/**
	 * Query Observation by oid.
	 * 
	 */
	public Observation queryObservationByObservationOid(
			Integer observationOid) throws Exception;

        /**
         * Update all previous versions to INACTIVE state for a given observationId.
         *
         * @param observationId
         * @return The number of updated rows
         * @throws Exception
         */
        public int updatePreviousVersionsToInactive(String observationId)
                        throws Exception;

        /**
         * Update all previous versions (except the current instance) to INACTIVE state for a given observationId.
         *
         * @param observation    The new instance
         * @return               The number of updated rows
         * @throws Exception
         */
        public int updatePreviousVersionsToInactiveWithIDandINST(Observation observation)
                        throws Exception;

        /**
         * Query the oids of <b>completed</b>, <b>finished</b> and <b>private</b>
         * observations by date range.
         *
         * @param startDate        Start date
         * @param endDate          End date
         * @return                 <code>List</code> with the oids. If no observations
         * are found, the return list will be empty.
         * @throws Exception
         */
        public List<Long> SelectDistinctOdsIngestedByDate(Date startDate, Date endDate) throws Exception;

        /**
	 * Retrieve the <b>count</b> of observations having an active version.
	 * It skips INACTIVE versions but it does not skip the auxiliary ones.
	 *
         * @return                 Number of observations
	 * @throws Exception
	 */
        public int SelectCountActiveObservations() throws Exception;

        /**
	 * Retrieve the <b>count</b> of observations.
	 * It does not skip INACTIVE versions nor auxiliary ones.
	 *
         * @return                 Number of observations
	 * @throws Exception
	 */
        public int SelectCountAllObservations() throws Exception;

	/**
	 * Update the propEnd status of the observation
	 *
	 */
	public void updatePropEndByOID(ArchivedObservationTO observation, boolean cacheable) throws Exception;

}
