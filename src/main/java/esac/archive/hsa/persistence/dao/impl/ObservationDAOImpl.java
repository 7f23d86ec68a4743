/*
 * Reads and updates Observation rows through the current Hibernate session of the inherited base
 * DAO. An observationId can match several stored versions, so lookups by it return a list. An
 * observationOid is treated as unique. Version handling loads the matching rows, sets
 * isActiveVersion to false on each, and passes each to the inherited update.
 * updatePreviousVersionsToInactive depends on queryObservationByObservationId returning null when
 * nothing matches. HQL reports return the distinct OD numbers whose observation context files
 * finished ingesting within a date range, and count either the active observations or all of them.
 * updatePropEndByOID changes one row's propEnd with a bulk HQL update.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.common.model.transferobjects.ArchivedObservationTO;
import esac.archive.hsa.persistence.dao.IObservationDAO;
import esac.archive.hsa.persistence.model.Instrument;
import esac.archive.hsa.persistence.model.Observation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * @see esac.archive.hsa.persistence.dao.IObservationDAO
 * 
 */
public class ObservationDAOImpl extends AbstractHibernateDAOImpl implements IObservationDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ObservationDAOImpl.class);

	/**
	 * Empty constructor.
	 */
	public ObservationDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		// The inherited criteria and update helpers work on this entity type.
		return Observation.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#getEmptyObservation()
	 */
	public final Observation getEmptyObservation() {
		log.debug("Into ObservationDAOImpl.getEmptyObservation");
		return new Observation();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#queryObservationByObservationId()
	 */
	public final List<Observation> queryObservationByObservationId(final String observationId)
			throws Exception {
		log.debug("Into ObservationDAOImpl.queryObservationByObservationId(" + observationId + ")");

		// The check runs before any criteria is built, so a null id fails at once with
		// IllegalArgumentException and never reaches the database.
		if (observationId == null) { 
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservationId "
					+ "(" + observationId
					+ ") does not accept [null] as input");
		}

		// This matches every row that shares the observationId, so all stored versions of one
		// observation come back, active or not.
		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);
		criteria.add(Restrictions.eq("observationId", observationId ));
		List observationList = executeCriteriaQuery(criteria);

		// When nothing matches, the method returns null rather than an empty list, and callers
		// test for null.
		if(observationList == null ||  observationList.size() == 0 ) {
			log.debug("No results found for queryObservationByObservationId("
					+ observationId + ")");
			return null;
		}

		// Only will return the wanted type of objects
		List<Observation> obsList = new ArrayList<Observation>();
		// Each element is cast to Observation while it is copied into the typed list; a row of
		// another type would throw ClassCastException here.
		for (int i = 0; i < observationList.size(); i++) {
			obsList.add((Observation)observationList.get(i));
		}
		return obsList;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#queryObservationByObservationOid()
	 */
	public final Observation queryObservationByObservationOid(final Integer observationOid)
			throws Exception {
		log.debug("Into ObservationDAOImpl.queryObservationByObservationOid(" + observationOid + ")");

		// A null oid is rejected before the query is built, as in the id lookup.
		if (observationOid == null) { 
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservationOid "
					+ "(" + observationOid
					+ ") does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);
		// The oid is expected to pick out a single row, unlike observationId.
		criteria.add(Restrictions.eq("observationOid", observationOid));
		List observationList = executeCriteriaQuery(criteria);

		if(observationList == null ||  observationList.size() == 0 ) {
			log.debug("No results found for queryObservationByObservationOid("
					+ observationOid + ")");
			// When nothing matches, the method returns null rather than throwing.
			return null;
		}

		// Two or more matches count as a data error. The method throws a checked Exception rather
		// than choosing one row.
		if (observationList.size() > 1) {
			throw new Exception("More than 1 result found for "
					+ "queryObservationByObservationOid("
					+ observationOid + ")");
		}
		return (Observation) observationList.get(0);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#updatePreviousVersionsToInactive()
	 */
	public final int updatePreviousVersionsToInactive(final String observationId) throws Exception {
		
		log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactive(" + observationId + ")");
		// This reuses the id lookup. A null id therefore throws IllegalArgumentException from that
		// lookup, and an id with no rows leaves the count at 0 with nothing updated.
		List<Observation> obsList = queryObservationByObservationId(observationId);
		int numObsToUpdate = 0;
		if (obsList == null) {
			log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactive "
					+ "no obs to update for obs_id(" + observationId + ")");
		} else {
			// The count is every version found, including any that was already inactive. For
			// example, three stored versions of one id give 3 updates and a return of 3.
			numObsToUpdate = obsList.size();
			// Set all the elements in the list to inactives
			log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactive "
					+ "number of obs to update(" + observationId + ")");
			
			// The flag is set before update is called, so update receives the changed object. Each
			// row is handled one at a time, in the order the query returned them.
			for (int i = 0; i < numObsToUpdate; i++) {
				obsList.get(i).setIsActiveVersion(false);
				update(obsList.get(i));
			}
		}

		return numObsToUpdate;
	}
	
	/**
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#updatePreviousVersionsToInactiveWithIDandINST()
	 */
	public final int updatePreviousVersionsToInactiveWithIDandINST(final Observation observation) 
			throws Exception {
		
		// The getters run before the null checks, so a null observation throws
		// NullPointerException here rather than IllegalArgumentException.
		log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactiveWithIDandINST(" 
				+ observation.getObservationId() + ", " + observation.getInstrument() + ")");
		
		Instrument instr = observation.getInstrument(); 
		String obsId = observation.getObservationId();
		
		// Verify the input is not null for the 2 parameters that we 
		// need in order to pick up the observation instance.
		int numObsToUpdate = 0; 
		// Both the id and the instrument are required; if either is missing, nothing is queried.
		if(obsId == null || instr == null) {
			throw new IllegalArgumentException("ObservationDAOImpl.updatePreviousVersionsToInactiveWithIDandINST "
					+ "(" + obsId + ", " + instr
					+ ") does not accept [null] as input");
		} else {
		
			DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);
			criteria.add(Restrictions.eq("observationId", obsId ));
			// The two restrictions are combined with AND, so only versions of this id recorded for
			// this instrument are deactivated. Versions under other instruments keep their flag.
			criteria.add(Restrictions.eq("instrument", instr));
			List observationList = executeCriteriaQuery(criteria);
			
			if(observationList == null ||  observationList.size() == 0 ) {
				log.debug("No results found for updatePreviousVersionsToInactiveWithIDandINST("
						+ obsId + ", " + instr + ")");
				// When nothing matches, the method returns 0 rather than null, unlike the lookup
				// methods.
				return numObsToUpdate;
			}
			
			if (observationList.size() > 0) {
								
				numObsToUpdate = observationList.size();
				log.debug("Into ObservationDAOImpl.updatePreviousVersionsToInactiveWithIDandINST "
						+ "number of obs to update(" + obsId + ", " + instr + ")");
				
				// As in the id-only variant, each row is flagged and then passed to update, and
				// the return value equals the number of rows handled.
				for (int i = 0; i < numObsToUpdate; i++) {
					((Observation)observationList.get(i)).setIsActiveVersion(false);
					update(((Observation)observationList.get(i)));
				}
			}
		}
		
		return numObsToUpdate;
	}
	
	/** 
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#SelectDistinctOdsIngestedByDate()
	 */
	public final List<Long> SelectDistinctOdsIngestedByDate(
			    final Date startDate,
			    final Date endDate
			    ) throws Exception {
		
		log.debug("Into ObservationDAOImpl.SelectDistinctOdsIngestedByDate(" 
				+ startDate + ", " + endDate + ")");
		
		// Select the distinct ODs associated to the data ingested
		// between a certain date range. Only the observation context files.
		String HQL = "SELECT distinct o.odNumber ";
		// Three entities are listed in FROM and linked by conditions in WHERE, not by mapped
		// joins: ImportLog to Observation by the requested observation id, and IngestQueue to
		// ImportLog by oid.
		HQL = HQL + "FROM IngestQueue i, ImportLog l, Observation o ";
		HQL = HQL + "WHERE o.observationId = l.reqObsId AND ";
		HQL = HQL + "i.importLog.importLogOid = l.importLogOid AND ";
		// Only import log entries whose requested file name contains ObservationContext are
		// counted, so other files ingested in the range add no OD numbers.
		HQL = HQL + "l.reqFilename like '%ObservationContext%' AND ";
		// Both date bounds are inclusive, and they are bound as timestamp parameters.
		HQL = HQL + "i.dateIngestCompleted >= :startDate AND ";
		HQL = HQL + "i.dateIngestCompleted <= :endDate ";
		// DISTINCT together with ORDER BY returns each OD number once, in ascending order.
		HQL = HQL + "ORDER BY o.odNumber";
	  
		
		log.debug("Into ObservationDAOImpl.SelectDistinctOdsIngestedByDate query to "
				+ "execute[" + HQL + "]");
		
		List<Long> resultList = new ArrayList<Long>();
		
		// The query uses the session the base DAO currently holds, so it runs inside whatever
		// session or transaction the caller has open.
		Query query = getCurrentSession().createQuery(HQL);
		query.setTimestamp("startDate", startDate);
		query.setTimestamp("endDate", endDate);
		List queryList = query.list();
		// resultList is created before the query runs, so when nothing falls in the range the
		// caller gets an empty list, not null.
		if (queryList == null) {
			log.debug("Into ObservationDAOImpl.SelectDistinctOdsIngestedByDate "
					+ "no ods for the dates provided");
		} else {
			log.debug("Into ObservationDAOImpl.SelectDistinctOdsIngestedByDate "
					+ "number of ods queried (" + queryList.size() + ")");
			for (int i = 0; i < queryList.size(); i++) {
				// Each value is cast to Long, so odNumber must map to a Long or the cast throws
				// ClassCastException.
				resultList.add((Long) queryList.get(i));
			}
		}
		
		return resultList;
	}
	
	/** 
	 * @see esac.archive.hsa.persistence.dao.IObservationDAO#SelectCountActiveObservations()
	 */
	public final int SelectCountActiveObservations() throws Exception {
		
		log.debug("Into ObservationDAOImpl.SelectCountActiveObservations.");
		
		// This query selects the counts of the active obs we have
		// inside our DB now
		String HQL = "SELECT o ";
		HQL = HQL + "FROM Observation o ";
		// Only rows flagged as the active version are counted.
		HQL = HQL + "WHERE o.isActiveVersion = 'true'";
	  
		log.debug("Into ObservationDAOImpl.SelectCountActiveObservations query to "
				+ "execute[" + HQL + "]");

		// The count itself comes from the inherited executeCountHqlQuery, which receives this
		// select string.
		int result = executeCountHqlQuery(HQL);
		
		log.debug("Into ObservationDAOImpl.SelectCountActiveObservations number of "
				+ "active obs in the DB [" + result + "]");
		
		return result;
	}
	
	/**
	 * This is the same as the active count without the WHERE filter, so every stored version of
	 * every observation is counted.
	 */
	public final int SelectCountAllObservations() throws Exception {
		
		log.debug("Into ObservationDAOImpl.SelectCountAllObservations.");
		
		// This query selects the counts of all the obs we have
		// inside our DB now
		String HQL = "SELECT o ";
		HQL = HQL + "FROM Observation o ";
		
		log.debug("Into ObservationDAOImpl.SelectCountAllObservations query to "
				+ "execute[" + HQL + "]");

		int result = executeCountHqlQuery(HQL);
		
		log.debug("Into ObservationDAOImpl.SelectCountAllObservations total "
				+ "number of obs in the DB [" + result + "]");
		
		return result;
	}

	@Override
	public final void updatePropEndByOID(ArchivedObservationTO obs, boolean cacheable) {
		
		log.debug("Into ObservationDAOImpl.updatePropEndByOID.");

		// A bulk HQL update runs directly in the database. Observation objects already loaded in
		// the session keep their old propEnd until they are reloaded.
		final String sqlQuery = 
				"UPDATE Observation o SET o.propEnd = :newPropEnd WHERE observationOid = :newObservationOid";

		Query query= getCurrentSession().createQuery(sqlQuery);
		
		// obs must be non-null. Its propEnd is bound as a timestamp and its oid as an integer.
		query.setTimestamp("newPropEnd", obs.getPropEnd());
		query.setInteger("newObservationOid", obs.getObservationOid());
		
		// Caching is turned on only when the caller asks for it; otherwise the query keeps its
		// default setting.
		if (cacheable)
			query.setCacheable(true);
		
		// If no row has that oid, rowCount is 0. The value is only logged and is not returned to
		// the caller.
		int rowCount = query.executeUpdate();
		
	    log.debug("Rows affected: " + rowCount);

	}
}
