/*
 * Data-access contract for ProposalObservation records, extending IHibernateDAO with a method that
 * returns an instance and a lookup that takes a Proposal and an Observation and returns one
 * ProposalObservation.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.Proposal;
import esac.archive.hsa.persistence.model.ProposalObservation;

/**
 * The pair lookup takes both entity objects and declares a checked Exception, so callers must
 * catch or rethrow it.
 */
public interface IProposalObservationDAO extends IHibernateDAO {

	/**
	 * Create an empty ProposalObservation instance
	 *
	 */
	public ProposalObservation getEmptyProposalObservation();

	/**
	 * Query ProposalObservation by ProposalOid and ObservationOid
	 *
	 */
	public ProposalObservation queryByProposalOidAndObservationOid(
			Proposal proposal, Observation observation) throws Exception;

}
